/*
 * Binds one of three row kinds, chosen by the viewType passed to the constructor. Mode 0 shows
 * ColorItem drawable resources. Mode 1 shows each FontOption's name in its own typeface loaded
 * from the data/fonts assets. Any other value loads image path strings through Glide. Creation,
 * binding and counting all switch on this field rather than the per-position view type. Each bound
 * row gets a MultiActionClickListener with this adapter and its holder, using action code 8, 10 or
 * 11 for the three modes.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MultiActionClickListener;
import app.callbacks.ImageTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalrinia.lovequotes.R;

import app.models.ColorItem;
import models.FontOption;

import app.listeners.ItemListener;

import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * This is fixed for the adapter's life. It picks the layout, the item type expected in items
     * and the click action code.
     */
    public final int viewType;

    public final Context context;

    public final ItemListener listener;

    public final ArrayList items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; in mode 0 it equals the position because
        // getItemViewType returns the position.
        switch(this.viewType)
        {

            case 0:
                // Mode 0 requires the context to be a FragmentActivity, or this cast throws.
                FragmentActivity fragmentActivity = (FragmentActivity) this.context;
                View view = LayoutInflater.from(fragmentActivity).inflate(
                        R.layout.item_color_image,
                        parent, false);
            ImageOnlyViewHolder imageOnlyViewHolder= new ImageOnlyViewHolder(view);
            imageOnlyViewHolder.image=(ImageView)view.findViewById(R.id.color_image);
            return imageOnlyViewHolder;
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.fontitem, parent, false);
                TextHolder textHolder=new TextHolder(view1);
                textHolder.text=(TextView)view1.findViewById(R.id.font_name);
                return textHolder;

            // Any mode other than 0 or 1 uses the picture layout, matching the default branch in
            // binding.
            default:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_store, parent, false);
                PictureHolder pictureHolder=new PictureHolder(view2);
                pictureHolder.image=(ImageView)view2.findViewById(R.id.image);
                return pictureHolder;

    }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder Holder, int position) {

        switch(this.viewType)
        {

            case 1:
                TextHolder textHolder= (TextHolder)Holder;
                // Items must be FontOption here. A null entry skips the bind and leaves the
                // holder's previous text and typeface.
                FontOption fontItem = (FontOption) this.items.get(position);

                if (fontItem != null) {
                    String filenName=fontItem.fileName;

                    if(filenName!=null && filenName.length()>0)
                    {
                    // Drops the last four characters for display, e.g. abcd.ttf is shown as abcd.
                    // A name shorter than four characters makes substring throw.
                    filenName= filenName.substring(0, filenName.length() - 4);
                    }
                   textHolder.text.setText(filenName);

                    // Uses the unshortened fileName, so the asset must exist under data/fonts with
                    // its full name; a new Typeface is created on every bind.
                    Typeface typeface =Typeface.createFromAsset(this.context.getAssets(),"data/fonts/" + fontItem.fileName);
                    textHolder.text.setTypeface(typeface);
                    MultiActionClickListener action=new MultiActionClickListener(this,10,textHolder);
                    textHolder.itemView.setOnClickListener(action);
                }
                break;
            case 0:
                ImageOnlyViewHolder imageOnlyViewHolder= (ImageOnlyViewHolder)Holder;
                ColorItem item = (ColorItem) this.items.get(position);
                if (item != null) {
                    // resId is set directly as the drawable; a null item leaves the recycled image
                    // and click handler unchanged.
                    imageOnlyViewHolder.image.setImageResource(item.resId);
                    imageOnlyViewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, 8, imageOnlyViewHolder));
                }
                break;
            default:
                PictureHolder pictureHolder=(PictureHolder)Holder;
            // Default-mode items must be Strings holding a path or URL that Glide can load.
            String imageName=(String)this.items.get(position);
            if (imageName != null) {

                // The image is loaded as a 300x450 bitmap and delivered to ImageTarget with code 4
                // and the holder, instead of going straight into the view.
                RequestBuilder requestBuilder=Glide.with(this.context)
                        .asBitmap()
                        .encodeQuality(10)
                        .override(300,450)
                        .load(imageName);
                requestBuilder.into(new ImageTarget(4,pictureHolder));
                pictureHolder.itemView.setOnClickListener(new MultiActionClickListener(this, 11, pictureHolder));

            }
                break;

        }
    }

    @Override
    public int getItemCount() {

        // Every mode counts all items, so an empty list shows no rows.
        switch(this.viewType)
        {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
                default:
                 return this.items.size();
        }
    }

    @Override
    public long getItemId(int position) {

        switch(this.viewType)
        {
            // In mode 0 item ids equal positions; the other modes use RecyclerView's default ids.
            case 0:
                return position;
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {

        switch(this.viewType)
        {
            // Mode 0 gives each color row its own view type, so its holder is reused only at the
            // same position; the other modes share the default type.
            case 0:
                return position;
        }
        return super.getItemViewType(position);
    }

    public MultiTypeAdapter(Context context, ArrayList items, ItemListener listener, int viewType) {
        this.viewType=viewType;
        this.context=context;
        this.items=items;
        this.listener=listener;
    }

}
