/*
 * Smooth scroller for a linear layout that moves a target item by the offsets
 * MainActivity.calculateCenterOffset gives for each axis the layout manager can scroll. It runs at
 * a fixed speed slower than the base class default.
 */
package app.ui.listeners;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrinia.lovequotes.MainActivity;

/**
 * CenteredSmoothScroller -- Custom smooth scroller that centers the target item in the viewport.
 */
public final class CenteredSmoothScroller extends LinearSmoothScroller {
    public final MainActivity activity;
    public final LinearLayoutManager layoutManager;

    public CenteredSmoothScroller(MainActivity activity, Context context, LinearLayoutManager layoutManager) {
        super(context);
        this.activity = activity;
        this.layoutManager = layoutManager;
    }


    // Controls scrolling speed
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 160 dpi this gives 2 ms per pixel, and at 480 dpi about 0.67 ms. A given physical
        // distance therefore takes the same time on any screen.
        float millisPerInch = 320f;
        return millisPerInch / displayMetrics.densityDpi;
    }

    @Override
    public final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        int dx = 0;
        int dy = 0;
        // An axis the layout cannot scroll keeps an offset of 0.
        if (layoutManager.canScrollHorizontally()) {
            dx = MainActivity.calculateCenterOffset(layoutManager, targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            dy = MainActivity.calculateCenterOffset(layoutManager, targetView, OrientationHelper.createVerticalHelper(layoutManager));
        }

        int dxAbs = Math.abs(dx);
        int dyAbs = Math.abs(dy);
        // The longer axis sets the duration, so a diagonal scroll lasts as long as its bigger leg.
        int distance = Math.max(dxAbs, dyAbs);
        int time = calculateTimeForDeceleration(distance);

        // A distance of 0 yields a time of 0, and the action is then left unchanged.
        if (time > 0) {
            // mDecelerateInterpolator comes from LinearSmoothScroller, so the scroll slows as it
            // reaches the target.
            action.update(dx, dy, time, this.mDecelerateInterpolator);
        }
    }
}
