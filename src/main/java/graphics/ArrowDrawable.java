/*
 * A drawer arrow drawable made from a context, which DrawerDelegate takes as the home indicator.
 */
package graphics;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class ArrowDrawable extends DrawerArrowDrawable {
    public ArrowDrawable(Context context) {
        super(context);
    }
}
