/*
 * Turns touches on a ZoomableFrameLayout into zooming and panning of its first child. A second
 * down within 300 ms of the previous one switches between zoom 1 and double the current zoom. A
 * down while zoomed past 1.2 starts a drag, and a second finger marks zooming; every event is also
 * passed to scaleDetector. While dragging at zoom 1.2 or more, or while zooming, the offset is
 * clamped and the child's scale and translation are set, with the parent told not to intercept.
 * Every event is consumed.
 */
package widgets;

import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dalrinia.lovequotes.MyCustomUis.ZoomableFrameLayout;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomableFrameLayout layout;
    public final ScaleGestureDetector scaleDetector;

    public ZoomTouchListener(ZoomableFrameLayout layout, ScaleGestureDetector scaleDetector) {
        this.layout = layout;
        this.scaleDetector = scaleDetector;
    }

    // Gesture states: 1 idle, 2 dragging, 3 zooming
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ZoomableFrameLayout layout = this.layout;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (layout.dragging) {
                    // The break skips the drag setup and clears dragging, so a third tap starts a
                    // new timing rather than toggling again.
                    if (System.currentTimeMillis() - layout.startTime <= 300) {
                        if (layout.scaling) {
                            layout.zoomScale = 1f;
                            layout.scaling = false;
                        }
                        else {
                            layout.zoomScale *= 2f;
                            layout.scaling = true;
                        }
                        layout.gestureState = 3;
                        layout.dragging = false;
                        break;
                    }
                }
                if (layout.zoomScale > 1.2f) {
                    layout.gestureState = 2;
                    // The pivot is the finger position minus the offset kept from the last drag,
                    // so moves continue from that offset.
                    layout.pivotX = event.getX() - layout.translateX;
                    layout.pivotY = event.getY() - layout.translateY;
                }
                layout.dragging = true;
                layout.startTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                Log.i("ZoomableFrameLayout", "UP");
                layout.gestureState = 1;
                // Keeps the final offset as the base that the next drag's pivot is measured from.
                layout.translateX = layout.touchStartX;
                layout.translateY = layout.touchStartY;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                layout.gestureState = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                layout.gestureState = 3;
                break;
            case MotionEvent.ACTION_MOVE:
                if (layout.gestureState == 2) {
                    layout.touchStartX = event.getX() - layout.pivotX;
                    layout.touchStartY = event.getY() - layout.pivotY;
                }
                break;
        }

        scaleDetector.onTouchEvent(event);

        // && binds tighter than ||, so the zooming state applies whatever the scale.
        if (layout.gestureState == 2 && layout.zoomScale >= 1.2f || layout.gestureState == 3) {
            layout.getParent().requestDisallowInterceptTouchEvent(true);
            // The largest offset is (width - width / scale) / 2 * scale, so a 1000-pixel child at
            // zoom 2 may move 500 pixels either way.
            float maxDx = (layout.getChildAt(0).getWidth() - layout.getChildAt(0).getWidth() / layout.zoomScale) / 2 * layout.zoomScale;
            float maxDy = (layout.getChildAt(0).getHeight() - layout.getChildAt(0).getHeight() / layout.zoomScale) / 2 * layout.zoomScale;
            layout.touchStartX = Math.min(Math.max(layout.touchStartX, -maxDx), maxDx);
            layout.touchStartY = Math.min(Math.max(layout.touchStartY, -maxDy), maxDy);
            Log.i("ZoomableFrameLayout", "Width: " + layout.getChildAt(0).getWidth() + ", scale " + layout.zoomScale + ", dx " + layout.touchStartX + ", max " + maxDx);
            layout.getChildAt(0).setScaleX(layout.zoomScale);
            layout.getChildAt(0).setScaleY(layout.zoomScale);

            layout.getChildAt(0).setTranslationX(layout.touchStartX);
            layout.getChildAt(0).setTranslationY(layout.touchStartY);
        }
        return true;
    }
}
