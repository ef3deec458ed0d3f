/*
 * Carries a Dexter multi-permission result back to the activity. The rationale step always
 * continues the request. The checked report either opens the image source picker or records the
 * outcome on the activity, and a permanent denial leads to the permission dialog.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentActivity;

import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.AppUtils.ImagePickerActivity;
import com.dalrinia.lovequotes.MainActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * PermissionResultListener — Dexter permission-callback listener.
 *
 * <ul>
 *   <li>action 0 / 1: all granted → show the image source dialog; permanently denied → permission dialog.</li>
 *   <li>other actions: record whether the permissions were granted; permanently denied → permission dialog.</li>
 * </ul>
 */
public final class PermissionResultListener implements MultiplePermissionsListener {

    /**
     * Selects the branch in both callbacks; 0 and 1 behave alike.
     */
    public final int action;
    public final MainActivity activity;
    public final FragmentActivity fragment;

    public PermissionResultListener(MainActivity activity, FragmentActivity fragment, int action) {
        this.action   = action;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List permissionRequests,
                                                   PermissionToken token) {
        // Every action goes straight on to the system prompt, so the app never shows a rationale
        // of its own first.
        switch (action) {
            case 0:
                token.continuePermissionRequest();
                break;
            case 1:
                token.continuePermissionRequest();
                break;
            default:
                token.continuePermissionRequest();
                break;
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        switch (action) {
            case 0:
                if (report.areAllPermissionsGranted()) {
                    // The picker result goes to a StickerHolder built around this listener. For
                    // actions 0 and 1 the activity must be a ViewCategoryActivity, or the cast
                    // below throws. A denial that is not permanent does nothing.
                    ImagePickerActivity.showImageSourceDialog(fragment, new StickerHolder(0, this));
                } else if (report.isAnyPermissionPermanentlyDenied()) {
                    ((ViewCategoryActivity) activity).showPermissionDialog(fragment);
                }
                break;
            case 1:
                if (report.areAllPermissionsGranted()) {
                    ImagePickerActivity.showImageSourceDialog(fragment, new StickerHolder(0, this));
                } else if (report.isAnyPermissionPermanentlyDenied()) {
                    ((ViewCategoryActivity) activity).showPermissionDialog(fragment);
                }
                break;
            default:
                if (report.areAllPermissionsGranted()) {
                    // The flag changes only on full grant or permanent denial; a denial that can
                    // still be asked again keeps its previous value.
                    activity.storagePermissionGranted = true;
                } else if (report.isAnyPermissionPermanentlyDenied()) {
                    activity.storagePermissionGranted = false;
                    activity.showPermissionDialog(fragment);
                }
                break;
        }
    }
}
