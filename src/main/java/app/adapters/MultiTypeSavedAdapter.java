/*
 * Shows either image paths or ImageItem cards, depending on which constructor built it. Mode 0
 * takes an ItemCallback and loads each path string through Glide into an ImageTarget with code 1.
 * Each mode 0 row's click listener gets the callback, action code 2 and the path. Mode 1 takes the
 * HomeActivity, which also serves as the Glide scope, and loads each ImageItem's image straight
 * into the card and sets its name. A mode 1 card's click listener gets this adapter, the item, the
 * holder and code 3. The listener field holds the callback or the activity, and each mode casts it
 * back to the type it was built with.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lambdas.ItemCallback;

import app.ui.listeners.MultiActionClickListener;
import app.callbacks.ImageTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.dalrinia.lovequotes.R;
import com.google.android.material.card.MaterialCardView;

import models.ImageItem;

import java.util.ArrayList;

public final class MultiTypeSavedAdapter extends RecyclerView.Adapter {
    public final ArrayList items;

    /**
     * Typed as Object because it holds an ItemCallback in mode 0 and a HomeActivity in mode 1. The
     * casts in binding depend on that pairing.
     */
    public final Object listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Modes 0 and 1 inflate different layouts; any other value returns null, and neither
        // constructor sets one.
        switch (this.viewType)
        {
          case 0:
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_image_only, parent, false);
            ImageViewHolder holder= new ImageViewHolder(view);
            holder.image=(ImageView)view.findViewById(R.id.image_only);
            return holder;
           case 1:
               View view1 = LayoutInflater.from(parent.getContext()).inflate(
                   R.layout.item_gridview, parent, false);
          CardViewHolder holder1= new CardViewHolder(view1);
          holder1.image=(ImageView)view1.findViewById(R.id.image);
          holder1.title=(TextView)view1.findViewById(R.id.title);
          holder1.card=(MaterialCardView)view1.findViewById(R.id.card);
          return holder1;
        }

        return null;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder Holder, int position) {

        switch (this.viewType) {
            case 0:
                ImageViewHolder holder=(ImageViewHolder)Holder;
                // Mode 0 treats the raw list as Strings, so a non-String entry fails at the get.
                ArrayList<String> item = items;
                String imageName = item.get(position);

                if (imageName != null) {

                    // Glide is scoped to the image view itself. The bitmap is sized 300x450 and
                    // passed with the holder to ImageTarget code 1.
                    RequestBuilder requestBuilder=Glide.with(holder.image)
                            .asBitmap()
                            .load(imageName)
                            .override(300,450).encodeQuality(35);
                    requestBuilder.into(new ImageTarget(1,holder));
                    // The bound position, not the holder's adapter position, which is -1 while a
                    // refresh is pending; this is the same path as imageName.
                    String picturePath = item.get(position);
                    holder.itemView.setOnClickListener(new MultiActionClickListener((ItemCallback) listener, 2, picturePath));
               }
                break;

            case 1:
                CardViewHolder holder1=(CardViewHolder)Holder;
                // A null ImageItem leaves the recycled card's image, title and click handler
                // unchanged.
                final ImageItem imageItem = (ImageItem) items.get(position);


                if (imageItem != null) {

                    // Exceptions thrown while building the load, including a failed cast of
                    // listener, are printed, and the title and click handler are still set.
                    try {
                        Glide.with((HomeActivity) listener)
                                .asBitmap()
                                .encodeQuality(75)
                                .load(imageItem.image)
                                .into(holder1.image);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    holder1.title.setText(imageItem.name);
                    // Unlike mode 0, this listener goes on the card view rather than the row's
                    // root view.
                    MultiActionClickListener listener1 = new MultiActionClickListener(this, imageItem, holder1, 3);
                    holder1.card.setOnClickListener(listener1);

                }
                break;
            default:

                break;
        }


    }

    @Override
    public int getItemCount() {



        // Both modes count all items, and any other mode reports zero rows.
        switch(viewType)
         {
             case 0:
                 return items.size();
             case 1:
                 return items.size();

         }

         return 0;
    }

    /**
     * Set only by the constructors below, to 0 or 1.
     */
    public final int viewType;

    /**
     * Image mode; clicks go to the given ItemCallback.
     */
    public MultiTypeSavedAdapter(ArrayList items, ItemCallback listener) {

        this.viewType=0;
        this.items=items;
        this.listener=listener;
    }


    /**
     * Card mode: the activity is both the Glide scope and the stored listener.
     */
    public MultiTypeSavedAdapter(HomeActivity listener, ArrayList items) {

        this.viewType=1;
        this.listener=listener;
        this.items=items;

    }
}
