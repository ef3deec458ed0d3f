// Stand-in for an unidentified popup list (not served): built from a PopupBuilder, it shows nothing.
package popup;

import android.view.View;

public class PopupList {

    public PopupList(PopupBuilder builder) {
    }

    /**
     * Would show the popup at the anchor; the stand-in has no items to show.
     */
    public void show(View anchor, SelectionListener listener) {
    }
}
