package app.util;

import android.graphics.PointF;

import com.airbnb.lottie.utils.MiscUtils;

public final class PointUtils {
    public static PointF addPoints(PointF first, PointF second) {
        return MiscUtils.addPoints(first, second);
    }
}
