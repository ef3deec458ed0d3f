/*
 * Holds the icon and app name views of one share row; ShareAppsAdapter assigns both after
 * inflation.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public TextView text;

    public TextImageViewHolder(View view) {
        super(view);
    }
}
