/*
 * Dexter permission callback that finishes a pending save for EditQuoteActivity on devices below
 * API 29. It holds the snapshot bitmap, quality and format captured at click time and writes them
 * once storage permission is granted.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class StorageWritePermissionListener implements MultiplePermissionsListener {
    public final int quality;
    public final Bitmap.CompressFormat format;
    public final EditQuoteActivity activity;
    public final Bitmap bitmap;

    public StorageWritePermissionListener(EditQuoteActivity activity, Bitmap bitmap, int quality, Bitmap.CompressFormat format){
        this.activity = activity;
        this.bitmap= bitmap;
        this.quality = quality;
        this.format = format;
    }
    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Going on without showing a rationale lets the system prompt appear again at once.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // If permission is denied but not permanently, nothing is saved or shown; only a permanent
        // denial opens the activity's permission dialog.
        if (report.areAllPermissionsGranted()) {
            activity.saveBitmapToFile(quality, format, bitmap,  activity.hostActivity,
                    activity.imageName, true);
            activity.showToast("Saved in Gallery...");
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            activity.showPermissionDialog(activity.hostActivity);
        }
    }
}
