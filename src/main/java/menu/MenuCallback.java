package menu;

public interface MenuCallback {
    void updateMenuItem(MenuModel menu, boolean allMenusAreClosing);

    boolean onMenuOpened(MenuModel menu);
}
