/*
 * Touch handler with two roles chosen by mode. Mode 0 commits the editor's pending edits on every
 * touch event. Any other mode treats the target as a TapTrackingView and reports each finger lift
 * to it, marking whether the lift came within 300 ms of the previous one. It always returns false,
 * so the event still reaches the view's own handlers.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.widgets.TapTrackingView;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;

public final class EditQuoteTouchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * target is an EditQuoteActivity for mode 0 and a TapTrackingView otherwise; a mismatch fails
     * the cast with ClassCastException.
     */
    public final Object target;

    public EditQuoteTouchListener(int mode, Object target){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Object target = this.target;
        switch (mode){
            case 0: {
                int i = EditQuoteActivity.DEFAULT_TAB_INDEX;
                ((EditQuoteActivity)target).commitEdits();
                break;
            } default: {
                TapTrackingView zoomLayout = (TapTrackingView)target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long duration = System.currentTimeMillis() - zoomLayout.lastTapTime;
                    // check if it is within double tap time interval
                    boolean isDoubleTap = duration >= 0 && duration <= 300;
                    if (!isDoubleTap) {
                        zoomLayout.doubleTap = false;
                    }
                    // doubleTap is false during onTapUp only for a single tap. It is set back to
                    // true straight after, so it reads true between lifts.
                    zoomLayout.onTapUp();
                    zoomLayout.doubleTap = true;
                    zoomLayout.lastTapTime = System.currentTimeMillis();
                }
            break;
            }
        }
        return false;
    }
}
