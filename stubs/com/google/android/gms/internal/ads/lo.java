// Stand-in for an unidentified popup list (not served): built from a PopupBuilder, it shows nothing.
package com.google.android.gms.internal.ads;

import android.view.View;

import popup.PopupBuilder;
import popup.SelectionListener;

public class lo {

    public lo(PopupBuilder builder) {
    }

    /**
     * Would show the popup at the anchor; the stand-in has no items to show.
     */
    public void b(View anchor, SelectionListener listener) {
    }
}
