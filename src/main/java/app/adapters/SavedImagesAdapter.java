/*
 * Lists saved files as rows showing each file's thumbnail and name. Each bind wires three clicks.
 * The date view deletes the file through DeleteFileClickListener. The row goes to
 * MultiActionClickListener with code 4 and the holder, and the more button with code 5 and the
 * item. The selection fields, checkbox and bar are public so that SelectionClickListener and
 * DeleteFileClickListener can change them and the list directly. Every position has its own view
 * type and id.
 */
package app.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MultiActionClickListener;

import app.dialogs.DialogAdapterHolder;

import com.bumptech.glide.Glide;
import com.dalrinia.lovequotes.Activities.SavedActivity;
import com.dalrinia.lovequotes.R;

import app.models.SavedImageItem;

import java.util.ArrayList;

public final class SavedImagesAdapter extends RecyclerView.Adapter {
    /**
     * Passed to each DeleteFileClickListener, whose cast requires its adapter to be a
     * SavedImagesAdapter, such as this one, so the delete can update the list.
     */
    public final DialogAdapterHolder selectionHolder;

    public final ArrayList items;

    /**
     * Controls whether the bound row's overlay is left alone or hidden. Binds at positions other
     * than lastPosition clear it, and so do both delete paths and SelectionClickListener.
     */
    public boolean selectionMode;

    /**
     * Compared with each bound position. It starts at 0 and this class never assigns it
     * afterwards, so binding any other row clears selectionMode.
     */
    public int lastPosition = 0;

    /** The selection bar's views, set by SavedActivity. */
    public View selectionBar;
    public CheckBox selectAllCheckBox;
    /**
     * Count of items marked selected; SelectionClickListener sets it to the list size or to 0.
     */
    public int selectedCount;

    public final SavedActivity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SavedActivity mainAppCompactActivity = this.activity;

        View view = LayoutInflater.from(mainAppCompactActivity).inflate(
                R.layout.item_sticker_favourite, parent, false);
        SavedImageViewHolder savedImageViewHolder= new SavedImageViewHolder(view);
        savedImageViewHolder.image=(ImageView)view.findViewById(R.id.saved_image);
        savedImageViewHolder.name=(TextView)view.findViewById(R.id.name);
        savedImageViewHolder.date=(TextView)view.findViewById(R.id.date);
        savedImageViewHolder.moreButton=(TextView)view.findViewById(R.id.moreButton);
        savedImageViewHolder.selectionOverlay=(RelativeLayout)view.findViewById(R.id.selectionOverlay);

        return savedImageViewHolder;

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder Holder, int position) {



        SavedImageViewHolder holder=(SavedImageViewHolder)Holder;
        final SavedImageItem s = (SavedImageItem) items.get(position);

        // The listener is built before the null check, so even a null entry gets a delete handler
        // on its date view, carrying this bind's position.
        DeleteFileClickListener deleteListener = new DeleteFileClickListener(holder, this.selectionHolder, s, position);
        holder.date.setOnClickListener(deleteListener);
        if (s != null) {

            String filePath = s.path;
            // Glide loads the file path as a Drawable into the thumbnail, scoped to the image
            // view.
            Glide.with(holder.image).as(Drawable.class).load(filePath).into(holder.image);

            // The name is the text after the last slash. For example, /a/b/c.png shows c.png, and
            // a path with no slash shows whole because lastIndexOf gives -1 and the start becomes
            // 0.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            holder.name.setText(fileName);

            // Binding any position other than lastPosition turns selection mode off for the whole
            // adapter, not just for this row.
            if (this.lastPosition != position) {
                this.selectionMode = false;
            }

            // This bind only ever hides the overlay; it never makes it visible.
            if(selectionMode==false) {

                holder.selectionOverlay.setVisibility(View.INVISIBLE);
            }

            SavedImagesAdapter savedImagesAdapter = this;

            // Both listeners are rebuilt on each bind, so they refer to this row's current holder
            // and item.
            MultiActionClickListener listener1 = new MultiActionClickListener(savedImagesAdapter, 4, holder);
            holder.itemView.setOnClickListener(listener1);


            MultiActionClickListener moreListener2 = new MultiActionClickListener(this, 5, s);
            holder.moreButton.setOnClickListener(moreListener2);






        }







    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so removals made by the click listeners show once they
        // notify.
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when earlier rows are removed.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so holders are reused only at the same position.
        return position;
    }

    /**
     * selectionBar and selectAllCheckBox are not set here and stay null until assigned.
     */
    public SavedImagesAdapter(SavedActivity activity, ArrayList items, DialogAdapterHolder selectionHolder) {
        this.activity = activity;
        this.items = items;
        this.selectionHolder = selectionHolder;

    }


}
