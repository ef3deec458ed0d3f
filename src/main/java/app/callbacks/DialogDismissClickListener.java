/*
 * Click handler that dismisses the dialog it was built with; every mode value, not only 0, reaches
 * the same dismiss call.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int mode){
        this.mode = mode;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch(mode) {
            case 0:
            default:
                dialog.dismiss();
        }
    }
}
