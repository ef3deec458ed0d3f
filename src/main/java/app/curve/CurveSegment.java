package app.curve;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;

/**
 * A cubic curve: two control points, then the vertex it ends at.
 */
public class CurveSegment extends CubicCurveData {
    public CurveSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        super(controlPoint1, controlPoint2, vertex);
    }
}
