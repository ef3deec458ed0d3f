/*
 * Shows a selectable grid in one of two modes fixed by the constructor. Mode 0 loads image path
 * strings through Glide and marks the row at selectedIndex with a check image. Mode 1 shows
 * ColorOption entries. It normally tints a plain image with the color. When selectedIndex is 2 it
 * instead uses the color value as a drawable resource on a circular image in the gradient layout.
 * Creating, binding and counting all switch on the viewType field. Each bound row gets a
 * MultiActionClickListener with this adapter and its holder, using action code 7 in mode 0 and 9
 * in mode 1.
 */
package app.adapters;

import tasks.RecyclerSetupTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MultiActionClickListener;
import app.callbacks.ImageTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalrinia.lovequotes.MyCustomUis.CustomImageView;
import com.dalrinia.lovequotes.R;

import models.ColorOption;

import app.listeners.ItemListener;

import java.util.ArrayList;
import java.util.List;

public final class ColorOrImageAdapter extends RecyclerView.Adapter {
    /**
     * In mode 0 this is the position that shows the check mark, and -1 means none. In mode 1 it is
     * a caller-supplied value where 2 selects the gradient layout and resource images instead of
     * color tints.
     */
    public int selectedIndex;

    /**
     * Image path strings in mode 0 and ColorOption objects in mode 1. The constructor stores the
     * caller's list reference as given.
     */
    public final List items;

    public final Context context;

    public final ItemListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's mode field, not the viewType argument; in mode 1 that argument
        // equals the position because getItemViewType returns the position.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_color, parent, false);

                TwoImageViewHolder holder1= new TwoImageViewHolder(view);
                holder1.image=(ImageView)view.findViewById(R.id.image);
                holder1.checkImage=(ImageView)view.findViewById(R.id.check_image);

                return holder1;
            case 1:
                Activity mainAppCompactActivity = (Activity)this.context;
                final int selectedIndex2 = this.selectedIndex;
                // Any value other than 2 inflates the plain color row; 2 goes on to the gradient
                // row, whose CustomImageView is made circular.
                if (selectedIndex2 != 2) {

                    View view1 = LayoutInflater.from(mainAppCompactActivity).inflate(
                            R.layout.item_color_normal,
                            parent, false);
                    ColorHolder holder= new ColorHolder(view1);
                    holder.image=(ImageView)view1.findViewById(R.id.image);

                    return holder;
                }

                View view2 = LayoutInflater.from(mainAppCompactActivity).inflate(
                        R.layout.item_gradient,
                        parent, false);

                ColorHolder holder= new ColorHolder(view2);
            CustomImageView image=(CustomImageView)view2.findViewById(R.id.image);
            holder.image=image;

            if(selectedIndex2==2) {
                image.setCircle(true);
            }
                return holder;

        }
        // Reached only for a mode other than 0 or 1, and neither constructor sets one.
        return null;
    }
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder Holder, int position) {

        switch (this.viewType) {
            case 0:
                TwoImageViewHolder holder2 = (TwoImageViewHolder) Holder;

                // Mode 0 items must be Strings, or this cast throws. A null entry leaves the
                // recycled holder's image, check mark and click handler as they were.
                String imageName=(String) this.items.get(position);

                if (imageName != null) {
                    // The image is loaded as a bitmap sized 300x450 and handed to ImageTarget with
                    // code 3 and this holder, instead of going straight into the view.
                    RequestBuilder requestBuilder=Glide.with(this.context)
                            .asBitmap()
                            .encodeQuality(10)
                            .override(300,450)
                            .load(imageName);
                    requestBuilder.into(new ImageTarget(3,holder2));

                    // Only the row whose position equals selectedIndex shows the check, so with
                    // the initial -1 no row does. Both branches set visibility, so a recycled
                    // holder does not keep an earlier row's check.
                    if(selectedIndex==position)
                    {
                        holder2.checkImage.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder2.checkImage.setVisibility(View.GONE);

                    }

                    // A new listener is attached on every bind, so it always refers to the holder
                    // that is currently bound.
                    MultiActionClickListener mas=new MultiActionClickListener(this,7,holder2);
                    holder2.itemView.setOnClickListener(mas);
                }
            break;
            case 1:
                ColorHolder holder= (ColorHolder)Holder;
                // Mode 1 items must be ColorOption, or this cast throws; a null entry skips the
                // bind.
                ColorOption colorOption = (ColorOption) this.items.get(position);

                if (colorOption != null) {

                    final int integer = colorOption.color;

                    final int selectedIndex = this.selectedIndex;

                    // Outside value 2, the color int tints the image with SRC_ATOP. With 2, the
                    // same field is passed to setImageResource, so ColorOption.color must then
                    // hold a drawable resource id.
                    if(selectedIndex!=2) {
                        ImageView imageViewAdjustResize = (ImageView) holder.image;
                        imageViewAdjustResize.setColorFilter(integer, PorterDuff.Mode.SRC_ATOP);
                    }
                    else
                    {
                        ImageView imageViewAdjustResize2 = (ImageView) holder.image;
                        imageViewAdjustResize2.setImageResource(integer);
                    }
                    System.out.println("mmmmmmmmmmmmmmmmmp001"+"-="+selectedIndex);

                    MultiActionClickListener mas=new MultiActionClickListener(this,9,holder);

                    holder.itemView.setOnClickListener(mas);

                }
            break;
        }

    }

    @Override
    public int getItemCount() {


      // Both modes count every item, so an empty list shows no rows.
      switch(this.viewType)
        {
        case 0:
            return this.items.size();
            case 1:

                return this.items.size();
        }
      return 0;

    }

    public final int viewType;

    @Override
    public long getItemId(int position) {

        // In mode 1 the item id equals the position; mode 0 uses RecyclerView's default id.
        switch(this.viewType)
        {
            case 1:
                return position;

        }

      return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {

        // Mode 1 gives each position its own view type, so a holder is reused only for the same
        // position; mode 0 uses one default type.
        switch(this.viewType)
        {
            case 1:
                return position;
        }
        return super.getItemViewType(position);

    }

    /**
     * Mode 0 constructor: it starts with no checked row (-1) and stores the RecyclerSetupTask as
     * the item listener.
     */
    public ColorOrImageAdapter(Context context, ArrayList items, RecyclerSetupTask listener) {
        this.selectedIndex = (-1);

        this.viewType=0;
        this.context=context;
        this.items=items;
        this.listener=listener;

    }

    /**
     * Mode 1 constructor: the caller's selectedIndex picks both the layout and how colors are
     * applied.
     */
    public ColorOrImageAdapter(Activity context, List items, int selectedIndex, ItemListener listener) {

        this.viewType=1;
        this.context=context;
        this.items=items;
        this.selectedIndex=selectedIndex;
        this.listener=listener;

    }
}
