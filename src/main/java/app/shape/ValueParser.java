package app.shape;

import app.json.JsonReader;

/**
 * Parses one value from Lottie JSON, scaling sizes by scale.
 */
public interface ValueParser {
    Object parse(JsonReader reader, float scale);
}
