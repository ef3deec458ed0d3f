/*
 * Frame layout that tracks a pinch-zoom level. The constructor creates a ScaleGestureDetector with
 * this layout as its listener and sets a ZoomTouchListener holding both as the touch listener.
 * onScale multiplies each factor into zoomScale within the zoom limits. The public pivot, pan,
 * drag and timing fields are not read in this class and are open to that touch listener, which
 * receives the layout.
 */
package com.dalrinia.lovequotes.MyCustomUis;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import widgets.ZoomTouchListener;

public class ZoomableFrameLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    private static final String TAG = "ZoomableFrameLayout";

    /**
     * Clamp range for zoomScale. Since the lower limit is above the initial 1.0, the first applied
     * scale step lifts the value to at least 1.2.
     */
    private static final float MIN_ZOOM = 1.2f;
    private static final float MAX_ZOOM = 4.0f;
    private static final int TOUCH_MODE_NONE = 1;
    public int gestureState = TOUCH_MODE_NONE;
    public float zoomScale = 1.0F;
    public float lastScaleFactor = 0.0f;
    public float pivotX = 0;
    public float pivotY = 0;
    public float touchStartX = 0;
    public float touchStartY = 0;
    public float translateX = 0.0F;
    public float translateY = 0.0F;
    public boolean dragging = false;
    public long startTime = System.currentTimeMillis();
    public boolean scaling = false;

    public ZoomableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(new ZoomTouchListener(ZoomableFrameLayout.this, scaleGestureDetector));
    }


    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
            Log.i(TAG,"onScale"+scaleFactor);
            // A factor is applied only when no previous factor is recorded or its sign matches the
            // last one. A mismatch clears lastScaleFactor, so the following factor is applied
            // again.
            if (this.lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(this.lastScaleFactor))) {
                this.zoomScale *= scaleFactor;

                // Example: 3.9 × 1.1 = 4.29 clamps to 4.0, and 1.0 × 1.05 = 1.05 rises to 1.2.
                this.zoomScale = Math.max(MIN_ZOOM, Math.min(this.zoomScale, MAX_ZOOM));

                this.lastScaleFactor = scaleFactor;
            } else {
                this.lastScaleFactor = 0;
            }
            // Returning true tells the detector the event was handled, so the next factor is
            // measured from this point rather than from the gesture start.
            return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i(TAG,"onScaleBegin");
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        Log.i(TAG,"onScaleEnd");
    }

}
