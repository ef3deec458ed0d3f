/*
 * Loads the image at the given path twice through Glide, once for the preview and once for a
 * fullscreen dialog built up front, and offers share targets for a content URI of the same file.
 */
package com.dalrinia.lovequotes.Activities;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrinia.lovequotes.R;

import app.adapters.ShareAppsAdapter;
import app.callbacks.DialogDismissClickListener;

import java.io.File;
import java.util.Arrays;

/**
 * Shows an image just saved from the editor (extra imagePath) with a row of apps to share it to. A
 * tap on the image opens it full screen, where it can be zoomed.
 */
public class SavedPreviewActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_saved_preview);
        // The imagePath extra is required, because new File throws on a null path.
        String imagePath = getIntent().getStringExtra("imagePath");
        ImageView preview = findViewById(R.id.previewImage);
        Glide.with(this).load(imagePath).into(preview);

        // Receivers open the file through the app's FileProvider.
        Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(imagePath));
        // Row order is the one MultiActionClickListener case 12 serves.
        String[] appNames = {"Share", "Instagram", "Whatsapp", "Facebook", "Messenger", "Twitter", "Gmail"};
        // The three arrays are read by index, so names, icons and backgrounds must keep the same
        // length and order.
        int[] iconResIds = {R.drawable.share_any, R.drawable.share_instagram, R.drawable.share_whatsapp,
                R.drawable.share_facebook, R.drawable.share_messenger, R.drawable.share_twitter, R.drawable.share_gmail};
        int[] backgroundResIds = new int[appNames.length];
        // Every row uses the same background drawable.
        Arrays.fill(backgroundResIds, R.drawable.share_app_bg);
        RecyclerView shareList = findViewById(R.id.shareAppsList);
        shareList.setAdapter(new ShareAppsAdapter(this, appNames, iconResIds, backgroundResIds, fileUri));

        // Built once in onCreate and shown on each tap, so the full-size image starts loading
        // before the first tap.
        Dialog zoomDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        zoomDialog.setContentView(R.layout.dialog_zoom_preview);
        Glide.with(this).load(imagePath).into((ImageView) zoomDialog.findViewById(R.id.zoomImage));
        // The close button only dismisses, so the preview can show the dialog again.
        zoomDialog.findViewById(R.id.closeZoom).setOnClickListener(new DialogDismissClickListener(zoomDialog, 0));
        preview.setOnClickListener(view -> zoomDialog.show());
    }
}
