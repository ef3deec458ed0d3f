/*
 * Pairs a fixed window feature id with a menu. Only featureId is final, so the menu can be
 * replaced later.
 */
package compat;

import menu.MenuModel;

/**
 * One window panel and the menu it shows.
 */
public final class PanelState {
    public final int featureId;
    public MenuModel menu;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
