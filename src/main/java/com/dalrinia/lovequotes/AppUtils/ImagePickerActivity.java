/*
 * Activity that gets an image from the camera or gallery after Dexter permission checks, crops it
 * with uCrop, and returns the cropped file's URI to its caller under the extra "path". onCreate
 * reads intent extras into crop settings, and startCrop later copies them into the uCrop intent.
 * onActivityResult sends request 0 (camera) and request 1 (gallery) on to startCrop, takes uCrop's
 * output from request 69, and ends every cancel or error path with RESULT_CANCELED. The static
 * showImageSourceDialog lets another screen offer the two sources.
 */
package com.dalrinia.lovequotes.AppUtils;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.dalrinia.lovequotes.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCropActivity;

import androidx.appcompat.app.AppCompatActivity;

import imagepicker.CameraPermissionListener;
import imagepicker.GalleryPermissionListener;
import imagepicker.ImageSourceListener;
import imagepicker.SourceOptionListener;

import java.io.File;

public class ImagePickerActivity extends AppCompatActivity {

    /**
     * File name that the request 0 result resolves under the "camera" folder of the external cache
     * directory.
     */
    public static String cameraFileName;
    /**
     * Defaults apply when the intent lacks the matching extra: a 16:9 ratio that is unlocked, a
     * 1000x1000 size limit that is off, and compression quality 75.
     */
    public boolean limitBitmapSize = false;
    public int aspectRatioX = 16;
    public int aspectRatioY = 9;
    public int maxWidth = 1000;
    public int maxHeight = 1000;
    public int compressionQuality = 75;
    public boolean lockAspectRatio = false;

    /**
     * The gallery button passes option 0 and the camera button passes 1 to SourceOptionListener,
     * together with the dialog and the caller's listener.
     */
    public static void showImageSourceDialog(FragmentActivity mActivity, ImageSourceListener listener){
        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.dialog_select_image_source);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        FloatingActionButton gallery = dialog.findViewById(R.id.fab_gallery);
        FloatingActionButton camera = dialog.findViewById(R.id.fab_camera);
        gallery.setOnClickListener(new SourceOptionListener(dialog, listener, 0));
        camera.setOnClickListener(new SourceOptionListener(dialog, listener, 1));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        Intent intent = getIntent();
        // With no intent, a toast is shown and the activity stays open; it neither asks for
        // permissions nor sets a result.
        if (intent == null){
            Toast.makeText(getApplicationContext(), "NO option available", Toast.LENGTH_LONG).show();
            return;
        }
        aspectRatioX = intent.getIntExtra("aspect_ratio_x", aspectRatioX);
        aspectRatioY = intent.getIntExtra("aspect_ratio_Y", aspectRatioY);
        compressionQuality = intent.getIntExtra("compression_quality", compressionQuality);
        lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false);
        limitBitmapSize = intent.getBooleanExtra("set_bitmap_max_width_height", false);
        maxWidth = intent.getIntExtra("max_width", maxWidth);
        maxHeight = intent.getIntExtra("max_height", maxHeight);
        // 0 goes through CameraPermissionListener. Any other value, including the missing
        // default -1, goes through GalleryPermissionListener.
        int pickerType = intent.getIntExtra("image_picker_option", -1);
        if (pickerType == 0){
            // From Android 10 (Q) only CAMERA is requested, while older versions also ask for
            // WRITE_EXTERNAL_STORAGE; the listener gets 0 or 1 to match. The gallery branch below
            // follows the same pattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                Dexter.withContext(this)
                        .withPermissions(Manifest.permission.CAMERA)
                        .withListener(new CameraPermissionListener(this, this, 0)).check();
            else
                Dexter.withContext(this)
                        .withPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .withListener(new CameraPermissionListener(this, this, 1)).check();
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                Dexter.withContext(this)
                        .withPermissions(Manifest.permission.CAMERA)
                        .withListener(new GalleryPermissionListener(this, 0)).check();
            else
                Dexter.withContext(this)
                        .withPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .withListener(new GalleryPermissionListener(this, 1)).check();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // uCrop reports a failed crop with result code 96 (its RESULT_ERROR), handled below.
        switch (resultCode == 96 ? 96 : requestCode) {
            // The camera result's data intent is not read; the crop input is rebuilt from
            // cameraFileName through FileProvider.
            case 0:
                if (resultCode == RESULT_OK){
                    Uri uri = getCameraImageUri(cameraFileName);
                    startCrop(uri);
                } else {
                    cancelAndFinish();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK)
                    startCrop(data.getData());
                else
                    cancelAndFinish();
                break;
            case 69: // UCrop
                // A success that comes with no data intent is treated as a cancel.
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        cancelAndFinish();
                        return;
                    }
                    Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    Intent intent = new Intent();
                    intent.putExtra("path", resultUri);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else
                    cancelAndFinish();
                break;
            case 96: // UCrop RESULT_ERROR
                final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                Log.e("ImagePickerActivity", "Crop error: " + cropError);
                cancelAndFinish();
                break;
            default:
                cancelAndFinish();
                break;
        }
    }

    /**
     * Uses the source's display name, reduced to its last path segment, as the output file name in
     * the internal cache directory. uCrop starts with request 69 only if both URIs are non-null;
     * otherwise the method returns without launching anything or finishing, and the activity stays
     * open.
     */
    public final void startCrop(Uri uri) {
        Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
        String fileName = null;
        if (returnCursor != null) {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            fileName = returnCursor.getString(nameIndex);
            returnCursor.close();
        }

        Uri destinationUri = null;

        // Keeping only the final segment turns a name such as ../x.jpg into x.jpg, so the output
        // file stays directly inside the cache directory.
        if (fileName != null)
            fileName = lastPathSegment(fileName);

        if (fileName != null)
            destinationUri = Uri.fromFile(new File(getCacheDir(), fileName));

        Bundle option = new Bundle();
        option.putInt("com.yalantis.ucrop.CompressionQuality", compressionQuality);
        option.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.icons));
        option.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.colorPrimaryDark));

        // The aspect ratio is fixed only when the caller set lock_aspect_ratio.
        if (lockAspectRatio) {
            // The ints are stored as floats, so 16:9 goes to uCrop as 16.0 and 9.0.
            option.putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX);
            option.putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY);
        }

        if (limitBitmapSize) {
            int width = maxWidth;
            int height = maxHeight;
            option.putInt("com.yalantis.ucrop.MaxSizeX", width);
            option.putInt("com.yalantis.ucrop.MaxSizeY", height);
        }

        if (destinationUri != null && uri != null) {
            Intent cropIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            bundle.putAll(option);
            cropIntent.setClass(this, UCropActivity.class);
            cropIntent.putExtras(bundle);
            startActivityForResult(cropIntent, 69);
        }
    }

    /**
     * Returns null for a name that is empty or reduces to "." or "..". That leaves destinationUri
     * null, so startCrop skips the crop.
     */
    private static String lastPathSegment(String name) {
        String base = new File(name).getName();
        if (base.isEmpty() || base.equals(".") || base.equals(".."))
            return null;
        return base;
    }

    /**
     * Creates the camera folder if it is missing. FileProvider only maps the file when a provider
     * with the authority package name + ".provider" is declared and covers that path; otherwise
     * getUriForFile throws.
     */
    public final Uri getCameraImageUri(String cameraFileName) {
        File cacheDir = new File(getExternalCacheDir(), "camera");
        if (!cacheDir.exists())
            cacheDir.mkdirs();
        File imageFile = new File(cacheDir,cameraFileName);
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
    }

    /**
     * Shared exit for every failure and cancel path: it returns RESULT_CANCELED with an empty
     * intent and closes the activity.
     */
    public final void cancelAndFinish(){
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
