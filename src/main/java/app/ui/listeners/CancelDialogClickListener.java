/*
 * A dialog button handler that cancels the dialog it belongs to, so that dialog's cancel handling
 * runs; the button index is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

/**
 * CancelDialogClickListener — {@link DialogInterface.OnClickListener}
 * that only cancels the dialog.
 */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public CancelDialogClickListener() {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
