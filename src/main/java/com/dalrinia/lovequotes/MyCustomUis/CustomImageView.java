/*
 * Draws an image that can be clipped to the largest circle that fits in the view. setCircle
 * switches the clip on or off and forces a redraw. onDraw rebuilds the circle from the view's
 * current size before the superclass paints.
 */
package com.dalrinia.lovequotes.MyCustomUis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that can clip its content to a circle (the gradient swatches).
 */
public class CustomImageView extends AppCompatImageView {
    public boolean circle;
    /**
     * The path is reused across draws so onDraw makes no new object, and it is reset each time
     * because the view's size may have changed.
     */
    public final Path clipPath = new Path();

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (circle) {
            clipPath.reset();
            // The radius is half the shorter side, so a 100 by 60 view gets a circle centred at
            // (50, 30) with radius 30.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
