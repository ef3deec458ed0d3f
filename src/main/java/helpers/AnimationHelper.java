/*
 * A plain string join. For example, formatPair(3, 7, "Picked ", " of ", ".") gives "Picked 3 of
 * 7.".
 */
package helpers;

/**
 * Builds the favourites screen's log line for a random pick: prefix, first, separator, second, end.
 */
public final class AnimationHelper {
    public static String formatPair(int first, int second, String prefix, String separator, String end) {
        return prefix + first + separator + second + end;
    }
}
