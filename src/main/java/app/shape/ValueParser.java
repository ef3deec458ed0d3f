/*
 * Common shape for parsers of one Lottie JSON value; each gets the reader at its value and the
 * scale to apply.
 */
package app.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Parses one value from Lottie JSON, scaling sizes by scale.
 */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
