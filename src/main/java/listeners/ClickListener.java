/*
 * Finishes the activity it was built with on every click, whatever view was clicked.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar navigation of the favourites screen (mode 3): closes the screen.
 */
public final class ClickListener implements View.OnClickListener {
    public final Activity target;

    public ClickListener(int mode, Activity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.finish();
    }
}
