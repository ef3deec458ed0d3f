/*
 * Shared key set for selectName lookups, indexed in this order: nm, c, o, fillEnabled, r, hd.
 */
package app.shape;

public abstract class ShapeKeys {

   public static final com.airbnb.lottie.parser.moshi.JsonReader.Options NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
