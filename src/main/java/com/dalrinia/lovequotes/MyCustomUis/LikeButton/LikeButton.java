/*
 * A tap-to-toggle star image. onClick flips liked through setLiked, which also swaps the platform
 * star drawable, and only then calls the listener, so the listener always sees the new state.
 */
package com.dalrinia.lovequotes.MyCustomUis.LikeButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Heart toggle: a tap flips the liked state, redraws the icon and tells the listener.
 */
public class LikeButton extends ImageView implements View.OnClickListener {
    public boolean liked;
    public OnLikeListener likeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The off icon is set at once, so the view never shows an empty image before the first
        // tap. Setting the state this way does not call the listener.
        setLiked(false);
        setOnClickListener(this);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void onClick(View view) {
        setLiked(!liked);
        // A null listener is allowed, and the icon still toggles.
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }
}
