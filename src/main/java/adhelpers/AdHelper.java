package adhelpers;

/**
 * Shared ad helper instance kept by AppControllerDma; the ad work itself is done by the static
 * helpers there.
 */
public final class AdHelper {
}
