/*
 * A Runnable that hides the stored Toast when it runs, so it can be handed to anything that runs
 * Runnables later.
 */
package app.ui.listeners;

import android.widget.Toast;

/**
 * Cancels the given Toast, if there is one.
 */
public final class ToastCancelRunnable implements Runnable {

    public final int  action;   // selects the case label
    public final Toast toast;   // the Toast to cancel (may be null)

    public ToastCancelRunnable(Toast toast, int action) {
        this.action = action;
        this.toast  = toast;
    }

    @Override
    public void run() {
        // Every action value, 0, 1 or any other, takes the same path, so action has no effect on
        // the result.
        switch (action) {

            case 0: {
                // A null toast makes run do nothing instead of throwing.
                if (toast != null) {
                    toast.cancel();
                }
                break;
            }

            case 1: {
                if (toast != null) {
                    toast.cancel();
                }
                break;
            }

            default: {
                if (toast != null) {
                    toast.cancel();
                }
                break;
            }
        }
    }
}
