/*
 * Holds a window and tells that window's callback when a panel closes. closePanel reports the
 * panel's feature id with a null menu, and only when doCallback is true.
 */
package compat;

import android.view.Window;

import menu.MenuModel;

/**
 * The window side of an activity's menus: its panels and the window whose callback hears of them.
 */
public final class DelegateImpl {
    public final Window window;
    public PanelState[] panels;
    public boolean actionBarEnabled;
    public boolean destroyed;

    public DelegateImpl(Window window) {
        this.window = window;
    }

    public void callOnPanelClosed(int featureId, PanelState panel, MenuModel menu) {
        Window.Callback callback = this.window.getCallback();
        // Nothing is sent when the window has no callback or once destroyed is set.
        if (callback != null && !this.destroyed) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
    }
}
