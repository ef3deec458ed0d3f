/*
 * Keeps the given content as an untyped Object, so whoever reads it must cast it back to its real
 * type.
 */
package holders;

import widgets.ButtonClickListener;

/**
 * Carries the QuoteFragment whose background a CustomPopupButton tap changes (kind 1).
 */
public final class HolderWrapper implements ButtonClickListener {
    public final Object content;

    public HolderWrapper(int kind, Object content) {
        this.content = content;
    }
}
