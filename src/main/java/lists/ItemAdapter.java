/*
 * RecyclerView adapter that shows IconItem entries as tabs. onCreateViewHolder inflates
 * item_editor_tab and stores its container, image and title views on the holder. onBindViewHolder
 * sets the title, starts a Glide load of the icon into the holder, and attaches a click listener
 * that carries the adapter and the holder. The clickable flag is public state for the click
 * handler to read.
 */
package lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LinearViewHolder;
import app.callbacks.ImageTarget;
import app.ui.listeners.MultiActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalrinia.lovequotes.R;

import java.util.ArrayList;

import model.IconItem;

import tabs.TabContainer;

/**
 * Tab strip of an editor panel: one icon and title per entry of raw/assets. A click hands the
 * position to the listener (MultiActionClickListener case 6) while clickable is set.
 */
public final class ItemAdapter extends RecyclerView.Adapter<LinearViewHolder> {
    public final Context context;
    public final ArrayList<IconItem> items;
    public final TabContainer listener;
    /**
     * Starts true; the adapter itself never changes it.
     */
    public boolean clickable = true;

    public ItemAdapter(Context context, ArrayList<IconItem> items, TabContainer listener) {
        this.context = context;
        // The list is kept by reference, so changes made by its owner appear after a notify call.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_editor_tab, parent, false);
        LinearViewHolder holder = new LinearViewHolder(view);
        holder.container = view.findViewById(R.id.container);
        holder.image = view.findViewById(R.id.image);
        holder.title = view.findViewById(R.id.title);
        return holder;
    }

    @Override
    public void onBindViewHolder(LinearViewHolder holder, int position) {
        IconItem item = items.get(position);
        holder.title.setText(item.title);
        // The icon is an asset URL; ImageTarget kind 2 puts the loaded drawable on the holder.
        RequestBuilder request = Glide.with(context).load(item.icon);
        request.into(new ImageTarget(2, holder));
        // A new listener is made on every bind, replacing the one from the row's earlier use. It
        // holds this adapter and the holder.
        holder.container.setOnClickListener(new MultiActionClickListener(this, 6, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
