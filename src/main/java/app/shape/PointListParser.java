/*
 * Turns a Lottie JSON array of coordinate pairs into a list of PointF, multiplying each coordinate
 * by the scale factor.
 */
package app.shape;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PointListParser {
    /**
     * Reads an array of [x, y] arrays into scaled points; numbers past the second are skipped.
     */
    public static List parsePoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // The loop stops at the first token that is not a nested array, and endArray below then
        // requires the outer closing bracket. Example: [[1,2,7],[3,4]] with scale 2 gives (2,4)
        // and (6,8).
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            // Each inner array needs at least two numbers, because nextDouble throws on an absent
            // or non-numeric value.
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            points.add(new PointF(x * scale, y * scale));
        }
        reader.endArray();
        return points;
    }
}
