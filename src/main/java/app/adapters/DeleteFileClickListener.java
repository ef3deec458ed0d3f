/*
 * On a successful delete the steps run in a fixed order. The path is rescanned by the media
 * scanner, and a short toast is shown with a ToastCancelRunnable posted 1500 ms later. The dialog
 * in dialogHolder is dismissed, the row is removed with notifications, and the empty view appears
 * once no rows remain. A failed delete shows only an error toast, and a file that no longer exists
 * causes no change at all. The listener carries the item and position captured when
 * SavedImagesAdapter bound the row, and that adapter attaches it to the row's date view.
 */
package app.adapters;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ui.listeners.ToastCancelRunnable;

import app.dialogs.DialogAdapterHolder;

import com.dalrinia.lovequotes.Activities.SavedActivity;

import app.models.SavedImageItem;

import java.io.File;

/**
 * Deletes one saved file when clicked, then removes its row from the SavedImagesAdapter held in
 * dialogHolder.adapter.
 */
public final class DeleteFileClickListener implements View.OnClickListener {
    public final SavedImageViewHolder holder;
    public final DialogAdapterHolder dialogHolder;
    public final SavedImageItem item;
    /**
     * This is the row's position at bind time. The removal below uses it directly, so it must
     * still be the item's index in the adapter's list when the click happens.
     */
    public final int position;

    public DeleteFileClickListener(SavedImageViewHolder holder, DialogAdapterHolder dialogHolder, SavedImageItem item, int position) {
        this.holder = holder;
        this.dialogHolder = dialogHolder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DialogAdapterHolder dialogHolder= this.dialogHolder;

        int pos=position;
        System.out.println("gggggggghq6679--=false==" + pos);
        SavedImageItem itemValue= item;
        File file = new File(itemValue.path);
        // A file that is already gone produces no toast and leaves the row in place.
        if (file.exists()) {
            if (file.delete()) {
                Log.e("-->", "file Deleted :" + itemValue.path);

                // adapter must hold a SavedImagesAdapter, or this cast throws.
                SavedImagesAdapter savedFragmentAdapter=(SavedImagesAdapter)dialogHolder.adapter;

                Log.e("-->", " >= 14");
                // Rescanning the deleted path lets the media store reflect the removal;
                // MediaScanCallback receives the scan result.
                MediaScannerConnection.scanFile(savedFragmentAdapter.activity, new String[] { itemValue.path }, null, new MediaScanCallback());

                SavedActivity appCompatActivity = savedFragmentAdapter.activity;
                Toast toast = Toast.makeText(appCompatActivity, "Deleted", Toast.LENGTH_SHORT);

                Handler handler = new Handler();
                // new Handler() binds to the calling thread's looper, so this click must run on a
                // looper thread such as the main thread.
                handler.postDelayed(new ToastCancelRunnable(toast,2), 1500);

                if (toast != null) {
                    toast.show();
                }

                Dialog dialog=(Dialog) dialogHolder.dialog;
                // dialogHolder.dialog must be a Dialog, or this cast throws; it is dismissed
                // before the list changes.
                dialog.dismiss();

                // The range notification from pos to the new size makes later rows rebind with
                // fresh positions. For example, deleting row 2 of 5 leaves 4 items and notifies
                // from 2 with count 4, so the rows now at 2 and 3 get listeners holding their new
                // positions.
                savedFragmentAdapter.items.remove(pos);
               savedFragmentAdapter.notifyItemRemoved(pos);
                savedFragmentAdapter.notifyItemRangeChanged(pos, savedFragmentAdapter.items.size());
                // The deleted row took its open options with it, so the next row tap opens its own.
                savedFragmentAdapter.selectionMode = false;
                if(savedFragmentAdapter.items.size()==0)
                {
                    // Runs only after the last row was deleted; the live activity is passed as the
                    // argument and the new instance only serves to call the method.
                    new SavedActivity().showEmptyView(appCompatActivity);
                    return;
                }

            } else {
                // A failed delete leaves the list, dialog and selection state unchanged and only
                // shows an Error toast.
                Log.e("-->", "file not Deleted :" + itemValue.path);
                SavedImagesAdapter savedFragmentAdapter=(SavedImagesAdapter)dialogHolder.adapter;
                SavedActivity appCompatActivity = savedFragmentAdapter.activity;
                Toast toast = Toast.makeText(appCompatActivity, "Error", Toast.LENGTH_SHORT);
                Handler handler = new Handler();
                handler.postDelayed(new ToastCancelRunnable(toast,2), 1500);

                if (toast != null) {
                    toast.show();
                }
            }
        }
    }
}
