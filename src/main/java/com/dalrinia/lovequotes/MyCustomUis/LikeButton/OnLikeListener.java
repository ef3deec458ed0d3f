/*
 * Both methods are called after the button's liked field and icon already show the new state.
 */
package com.dalrinia.lovequotes.MyCustomUis.LikeButton;

/**
 * Told when a LikeButton is tapped on or off.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
