package app.ui.listeners;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.X_2;
import androidx.recyclerview.widget.x_2;
import androidx.recyclerview.widget.y_2;

import com.dalrinia.lovequotes.MainActivity;

/**
 * CenteredSmoothScroller -- Custom smooth scroller that centers the target item in the viewport.
 */
public final class CenteredSmoothScroller extends x_2 {
    public final MainActivity activity;
    public final LinearLayoutManager layoutManager;

    public CenteredSmoothScroller(MainActivity activity, Context context, LinearLayoutManager layoutManager) {
        super(context);
        this.activity = activity;
        this.layoutManager = layoutManager;
    }


    // Controls scrolling speed
    @Override
    public final float d(DisplayMetrics displayMetrics) {
        float densityDpi = 320f;
        return densityDpi / displayMetrics.densityDpi;
    }

    @Override
    public final void h(View targetView, X_2 state) {
        int dx = 0;
        int dy = 0;
        if (layoutManager.d()) {
            dx = MainActivity.calculateCenterOffset(layoutManager, targetView, new y_2(layoutManager, 0));
        }
        if (layoutManager.e()) {
            dy = MainActivity.calculateCenterOffset(layoutManager, targetView, new y_2(layoutManager, 0));
        }

        int dxAbs = Math.abs(dx);
        int dyAbs = Math.abs(dy);
        int distance = Math.max(dxAbs, dyAbs);
        int time = (int) Math.ceil(e(distance) / 0.3356);

        if (time > 0) {
            DecelerateInterpolator decelerateInterpolator = this.j;
            state.a = dx;
            state.b = dy;
            state.c = time;
            state.e = decelerateInterpolator;
            state.f = true;
        }
    }
}
