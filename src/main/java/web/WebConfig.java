package web;

/**
 * The WebView API level the webkit code was set up for.
 */
public final class WebConfig {
    public static int level;
}
