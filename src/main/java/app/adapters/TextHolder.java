/*
 * Holds the font name text view of a font row, assigned by MultiTypeAdapter in mode 1.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextHolder  extends RecyclerView.ViewHolder {
    public TextView text;
    public TextHolder(View itemView) {
        super(itemView);
    }
}
