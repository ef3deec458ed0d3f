/*
 * Shared key set for selectName lookups: index 0 is nm, 1 is hd, 2 is it.
 */
package app.shape;

public abstract class GroupKeys {

   public static final com.airbnb.lottie.parser.moshi.JsonReader.Options NAMES = com.airbnb.lottie.parser.moshi.JsonReader.Options.of("nm", "hd", "it");
}
