/*
 * Told when a MenuModel opens or closes; allMenusAreClosing marks a full close.
 */
package menu;

public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuModel menu);
}
