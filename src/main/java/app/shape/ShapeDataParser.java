/*
 * Parses one shape path from the Lottie JSON reader into a ShapeData made of cubic segments. It
 * reads the closed flag and three point lists through PointListParser. It then joins each vertex
 * to the next, with control points made by adding the tangent offsets to the vertices. The parser
 * keeps no per-call fields, so one shared instance serves all callers.
 */
package app.shape;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {

   public static final ShapeDataParser instance = new ShapeDataParser();
   /**
    * selectName returns the index in this order: 0 for c, the closed flag; 1 for v, the vertices;
    * 2 for i, the in tangents; 3 for o, the out tangents.
    */
   public static final com.airbnb.lottie.parser.moshi.JsonReader.Options KEYS =
      com.airbnb.lottie.parser.moshi.JsonReader.Options.of("c", "v", "i", "o");

   @Override
   public Object parse(JsonReader reader, float scale) throws IOException {
      // The array is opened only when peek reports BEGIN_ARRAY, and is closed by the matching check after
      // endObject.
      if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
         reader.beginArray();
      }

      reader.beginObject();
      boolean closed = false;
      List inTangents = null;
      List outTangents = null;
      List vertices = null;

      // A key seen twice keeps its last value, and unknown keys are skipped with their values; a
      // missing c leaves the path open.
      while(reader.hasNext()) {
         int index = reader.selectName(KEYS);
         if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index != 3) {
                     reader.skipName();
                     reader.skipValue();
                  } else {
                     outTangents = PointListParser.parsePoints(reader, scale);
                  }
               } else {
                  inTangents = PointListParser.parsePoints(reader, scale);
               }
            } else {
               vertices = PointListParser.parsePoints(reader, scale);
            }
         } else {
            closed = reader.nextBoolean();
         }
      }

      reader.endObject();
      if (reader.peek() == JsonReader.Token.END_ARRAY) {
         reader.endArray();
      }

      // All three lists are required, or the exception below is thrown; each tangent list needs at
      // least as many entries as there are vertices, or get throws.
      if (vertices != null && inTangents != null && outTangents != null) {
         if (vertices.isEmpty()) {
            // No vertices gives an open path at the origin with no segments, even if c was true.
            return new ShapeData(new PointF(), false, Collections.EMPTY_LIST);
         } else {
            int size = vertices.size();
            PointF initialPoint = (PointF)vertices.get(0);
            ArrayList segments = new ArrayList(size);

            // Segment i runs from vertex i-1 to vertex i. With three vertices this gives (v0+o0,
            // v1+i1, v1) and (v1+o1, v2+i2, v2).
            for(int i = 1; i < size; ++i) {
               PointF vertex = (PointF)vertices.get(i);
               int previous = i - 1;
               PointF previousVertex = (PointF)vertices.get(previous);
               PointF outTangent = (PointF)outTangents.get(previous);
               PointF inTangent = (PointF)inTangents.get(i);
               PointF firstControl = MiscUtils.addPoints(previousVertex, outTangent);
               PointF secondControl = MiscUtils.addPoints(vertex, inTangent);
               segments.add(new CubicCurveData(firstControl, secondControl, vertex));
            }

            // Closing adds one more segment back to the start: (v2+o2, v0+i0, v0) for three
            // vertices.
            if (closed) {
               PointF firstVertex = (PointF)vertices.get(0);
               PointF lastVertex = (PointF)vertices.get(size - 1);
               PointF lastOutTangent = (PointF)outTangents.get(size - 1);
               PointF firstInTangent = (PointF)inTangents.get(0);
               PointF firstControl = MiscUtils.addPoints(lastVertex, lastOutTangent);
               PointF secondControl = MiscUtils.addPoints(firstVertex, firstInTangent);
               segments.add(new CubicCurveData(firstControl, secondControl, firstVertex));
            }

            return new ShapeData(initialPoint, closed, segments);
         }
      } else {
         throw new IllegalArgumentException("Shape data was missing information.");
      }
   }
}
