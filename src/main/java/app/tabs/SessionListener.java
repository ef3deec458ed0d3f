package app.tabs;

/**
 * Hears how the user engages with the page shown in the tab.
 */
public interface SessionListener {
}
