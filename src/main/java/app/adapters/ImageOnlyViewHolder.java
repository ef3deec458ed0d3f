/*
 * Holds the single image view of a color row; MultiTypeAdapter assigns it in mode 0 after
 * inflation.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageOnlyViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageOnlyViewHolder(View itemView) {
        super(itemView);
    }
}
