/*
 * Dexter permission callback for the gallery choice. A full grant launches the system picker over
 * shared image media. The chosen image comes back to the activity under request code 1. Any
 * refusal ends the picker through cancelAndFinish.
 */
package imagepicker;

import android.content.Intent;
import android.provider.MediaStore;

import com.dalrinia.lovequotes.AppUtils.ImagePickerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Picker option 1: once the permissions are granted, an image is picked from the gallery
 * (request 1). Without them the picker ends with no result.
 */
public final class GalleryPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    public GalleryPermissionListener(ImagePickerActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // ACTION_PICK over EXTERNAL_CONTENT_URI lists shared images from the media store.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 1);
        } else {
            activity.cancelAndFinish();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        // Asks again without showing any explanation, the same as the camera listener does.
        token.continuePermissionRequest();
    }
}
