/*
 * Turns a mostly vertical fling anywhere on the page into showing or hiding the options_panel
 * child. dispatchTouchEvent passes every event to a GestureDetector before normal dispatch.
 * onTouchEvent takes the touches that no child wants, so the detector sees the whole gesture.
 */
package com.dalrinia.lovequotes.MyPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dalrinia.lovequotes.R;

/**
 * Quote page container. Its child options_panel holds the page's buttons: expanded shows it,
 * collapsed hides it, and a vertical fling on the page switches between the two (up expands).
 */
public class DragLayout extends FrameLayout {
    public final GestureDetector gestureDetector;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // A fling counts only when its vertical speed is greater than its horizontal
                // speed. For example, velocityX 900 with velocityY -400 returns false, and the
                // panel stays as it is.
                if (Math.abs(velocityY) <= Math.abs(velocityX)) {
                    return false;
                }
                // A negative velocityY is an upward fling and expands the panel; a positive one
                // collapses it.
                setStateExpanded(velocityY < 0);
                return true;
            }
        });
    }

    public void setStateExpanded(boolean expanded) {
        // A child with id options_panel must exist. GONE, unlike INVISIBLE, also frees the panel's
        // space in the layout.
        findViewById(R.id.options_panel).setVisibility(expanded ? VISIBLE : GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is watched for a fling, including those the buttons take.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taking the touches nothing else wants keeps the gesture arriving here.
        return true;
    }
}
