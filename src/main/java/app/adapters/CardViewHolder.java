/*
 * Holds the card, image and title views of one grid row; MultiTypeSavedAdapter assigns them after
 * inflation and sets its click handler on the card.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public MaterialCardView card;

    public ImageView image;

    public TextView title;

    public CardViewHolder(View view) {
        super(view);
    }
}
