/*
 * Click handler for the quote editor whose mode picks one action on the shared EditQuoteActivity:
 * going back, closing the back dialog, committing edits and then showing the options dialog,
 * closing the options dialog, or saving a snapshot of the edited layout. The save path copies
 * rootLayout's drawing cache into a bitmap and writes it with the activity's current imageFormat
 * and saveQuality. On API 29 (Q) and later it writes directly. On older versions it writes only
 * after a Dexter storage-write permission check hands off to StorageWritePermissionListener.
 */
package app.callbacks;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.karumi.dexter.Dexter;

public final class EditQuoteClickListener implements View.OnClickListener {
    public final int mode;
    public final EditQuoteActivity activity;

    public EditQuoteClickListener(EditQuoteActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        EditQuoteActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = EditQuoteActivity.DEFAULT_TAB_INDEX;
                activity.onBackPressed();
                break;
            }
            case 1: {
                Dialog dialog = activity.backDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                } else {
                    break;
                }
            }
            case 2: {
                int i = EditQuoteActivity.DEFAULT_TAB_INDEX;
                // commitEdits runs before the options dialog is shown; if optionsDialog is null,
                // only the commit happens.
                activity.commitEdits();
                Dialog dialog = activity.optionsDialog;
                if (dialog != null) {
                    dialog.show();
                    break;
                } else {
                    break;
                }
            }
            case 3: {
                activity.optionsDialog.dismiss();
                break;
            } default: {
                EditQuoteActivity activity1 = this.activity;
                View rootLayout =  activity1.rootLayout;
                if (rootLayout !=null){
                    rootLayout.setDrawingCacheEnabled(true);
                    rootLayout.buildDrawingCache();
                    // createBitmap copies the drawing cache into a bitmap of its own, and that
                    // copy is what goes to the save call or to the permission listener.
                    Bitmap bitmap = Bitmap.createBitmap(rootLayout.getDrawingCache());
                    Bitmap.CompressFormat format = activity1.imageFormat;
                    int quality = activity1.saveQuality;
                    // check for android version
                    int version = android.os.Build.VERSION.SDK_INT;
                    // From API 29 no permission request is made; the bitmap goes straight to
                    // saveBitmapToGallery.
                    if (version >= android.os.Build.VERSION_CODES.Q) {
                        activity1.saveBitmapToGallery(quality, format, bitmap, activity1.hostActivity,
                                activity1.imageName, true);
                    } else {
                        EditQuoteActivity context = activity1.hostActivity;
                        // On older versions the save waits for the permission result. Quality and
                        // format are read now, so a change made in the activity meanwhile does not
                        // affect this save.
                        Dexter.withContext(context).withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).withListener(new
                                StorageWritePermissionListener(activity1, bitmap, quality, format)).check();
                    }
                    // The dialog is dismissed at once, even while the permission request is still
                    // pending.
                    activity1.optionsDialog.dismiss();
                }
                break;
            }
        }
    }
}
