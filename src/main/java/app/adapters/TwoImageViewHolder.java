/*
 * Holds a picture and its check mark overlay for one row; ColorOrImageAdapter assigns both in mode
 * 0.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkImage;

    public ImageView image;

    public TwoImageViewHolder(View view) {
        super(view);
    }
}
