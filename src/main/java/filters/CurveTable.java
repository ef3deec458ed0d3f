package filters;

/**
 * Contrast curve of ColorFilterSeekListener: the extra contrast for each level 0 to 100, rising
 * from 0 (none) to 10 (eleven times the contrast), steeper toward the top.
 */
public final class CurveTable {
    public static final double[] curve = new double[101];

    static {
        for (int level = 0; level <= 100; level++) {
            curve[level] = 10.0 * level * level / 10000.0;
        }
    }
}
