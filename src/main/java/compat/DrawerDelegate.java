/*
 * Lets a drawer toggle read and change the home button of its action bar: its indicator drawable,
 * its content description, and whether up navigation is on.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import graphics.ArrowDrawable;

/**
 * What a drawer toggle needs from the action bar it sits in.
 */
public interface DrawerDelegate {
    Context getContext();

    Drawable getHomeIndicator();

    boolean isHomeAsUpEnabled();

    void setHomeDescription(int contentDescription);

    void setHomeIndicator(ArrowDrawable indicator, int contentDescription);
}
