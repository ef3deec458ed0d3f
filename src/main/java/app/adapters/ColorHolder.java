/*
 * Holds the one image view of a plain color or gradient row; ColorOrImageAdapter assigns it after
 * inflation.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ColorHolder(View view) {
        super(view);
    }
}
