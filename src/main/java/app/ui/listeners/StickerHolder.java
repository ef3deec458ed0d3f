/*
 * Receives the user's choice in the image source dialog and starts the matching picker from the
 * activity that the PermissionResultListener holds.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentActivity;

import com.dalrinia.lovequotes.MainActivity;

import imagepicker.ImageSourceListener;

import widgets.StickerOperationListener;

/**
 * Mode 0: the image source chosen in the picker dialog; fragment is the PermissionResultListener
 * whose activity starts the picker (gallery, or camera capped at 1000 x 1000), request 100.
 * Mode 1: a sticker's operation listener; fragment is the StickerListFragment that holds it.
 */
public final class StickerHolder implements ImageSourceListener, StickerOperationListener {
    public final Object fragment;

    public StickerHolder(int mode, Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChooseGallerySelected() {
        // The cast throws ClassCastException for a mode 1 holder, whose fragment is a
        // StickerListFragment, so only mode 0 holders may be handed to the picker dialog.
        FragmentActivity activity = ((PermissionResultListener) fragment).fragment;
        MainActivity.startGalleryPicker(activity);
    }

    @Override
    public void onTakeCameraSelected() {
        FragmentActivity activity = ((PermissionResultListener) fragment).fragment;
        // The camera choice takes the same route to the activity as the gallery choice and differs
        // only in which MainActivity starter runs.
        MainActivity.startCropPicker(activity);
    }
}
