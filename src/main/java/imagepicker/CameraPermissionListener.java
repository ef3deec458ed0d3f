/*
 * Dexter permission callback for the camera choice. When every requested permission is granted, it
 * names a new file from the current time and asks ImagePickerActivity for that file's URI. It then
 * launches the capture intent pointed at that URI. Any refusal cancels the picker.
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
 * Picker option 0: once the permissions are granted, the camera writes a new photo to the cache
 * file that ImagePickerActivity.cameraFileName names (request 0). Without them the picker ends
 * with no result.
 */
public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    public CameraPermissionListener(ImagePickerActivity activity, ImagePickerActivity context, int mode) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // The name is stored in a static field, which outlives this listener. A clock reading
            // of 123456 ms gives 123456.jpg.
            ImagePickerActivity.cameraFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getCameraImageUri(ImagePickerActivity.cameraFileName));
            // This grant lets the camera app write into the URI it is handed.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, 0);
        } else {
            activity.cancelAndFinish();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        // Continuing at once brings back the system prompt, with no rationale screen of this app's
        // own.
        token.continuePermissionRequest();
    }
}
