/*
 * Holds a title, image and container layout for one row. The fields start null and must be
 * assigned by the code that inflates the view.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public ImageView image;

    public LinearLayout container;

    public LinearViewHolder(View view) {
        super(view);
    }
}
