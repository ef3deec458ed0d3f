/*
 * An appcompat MenuBuilder whose getRoot casts the root menu to MenuModel, which throws if the
 * root is a plain MenuBuilder.
 */
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }

    public MenuModel getRoot() {
        return (MenuModel) getRootMenu();
    }
}
