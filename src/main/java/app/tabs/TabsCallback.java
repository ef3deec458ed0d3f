package app.tabs;

import android.support.customtabs.ICustomTabsCallback;

/**
 * The session's callback the browser reports to.
 */
public interface TabsCallback extends ICustomTabsCallback {
}
