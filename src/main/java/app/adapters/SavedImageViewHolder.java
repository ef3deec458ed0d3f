/*
 * Holds the views of one saved-file row: thumbnail, name, date, a more button and a selection
 * overlay. SavedImagesAdapter assigns all of them after inflation.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SavedImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public TextView moreButton;

    public TextView name;

    public TextView date;

    public RelativeLayout selectionOverlay;

    public SavedImageViewHolder(View view) {
        super(view);
    }
}
