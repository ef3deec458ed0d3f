/*
 * Holds the image view of a picture row, assigned by MultiTypeAdapter in its default mode.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PictureHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public PictureHolder(View view) {
        super(view);
    }
}
