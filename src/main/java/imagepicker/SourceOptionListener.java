/*
 * Click handler for one button of the source dialog. It sends the tap, by its fixed option number,
 * to one ImageSourceListener callback.
 */
package imagepicker;

import android.app.Dialog;
import android.view.View;

/**
 * A button of the image source dialog: option 0 is the gallery, any other the camera. The dialog
 * closes before the listener is told.
 */
public final class SourceOptionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ImageSourceListener listener;
    public final int option;

    public SourceOptionListener(Dialog dialog, ImageSourceListener listener, int option) {
        this.dialog = dialog;
        this.listener = listener;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means a callback that opens another screen does not leave this dialog
        // showing behind it.
        dialog.dismiss();
        // Only 0 means gallery, so 1 or any other value opens the camera.
        if (option == 0) {
            listener.onChooseGallerySelected();
        } else {
            listener.onTakeCameraSelected();
        }
    }
}
