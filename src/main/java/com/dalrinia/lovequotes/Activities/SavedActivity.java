/*
 * Lists the app's saved images from the public Pictures folder, wires the adapter to the
 * select-all, cancel and delete controls, and adds a bottom banner for users who have not bought
 * ad removal. Files become SavedImageItem entries and then feed SavedImagesAdapter, which shares a
 * DialogAdapterHolder so its delete action can reach both itself and a dialog.
 */
package com.dalrinia.lovequotes.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.R;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import app.adapter.ObjectAdapter;
import app.adapters.SavedImagesAdapter;
import app.adapters.SelectionClickListener;
import app.callbacks.SavedAdLoadCallback;
import app.dialogs.DialogAdapterHolder;
import app.models.SavedImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The images saved by the app (Pictures/<email_to>), two a row. A row tap shows its delete and
 * share options; Select shows the bar that selects all, cancels or deletes the selected images.
 */
public class SavedActivity extends AppCompatActivity {
    /**
     * Frame that holds the banner; it is hidden when ads are removed.
     */
    public View adContainer;
    public RecyclerView recyclerView;
    public View emptyView;

    /**
     * Touches only the given activity, since callers run it on a throw-away instance.
     */
    public final void showEmptyView(SavedActivity activity) {
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_saved);
        Toolbar toolbar = findViewById(R.id.toolbarSaved);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        adContainer = findViewById(R.id.savedAdContainer);
        recyclerView = findViewById(R.id.savedList);
        emptyView = findViewById(R.id.savedEmptyView);

        ArrayList items = new ArrayList();
        // The folder name comes from the email_to string resource, so changing that string changes
        // where saved images are looked for.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.email_to));
        // listFiles returns null when the folder does not exist or cannot be read; the list then
        // stays empty and the empty view is shown.
        File[] files = folder.listFiles();
        if (files != null) {
            // Files are ordered by comparing path names as text, so for example img_10 comes
            // before img_2.
            Arrays.sort(files);
            for (File file : files) {
                // Subfolders are skipped, and only plain files become items.
                if (file.isFile()) {
                    items.add(new SavedImageItem(file.getPath()));
                }
            }
        }
        DialogAdapterHolder holder = new DialogAdapterHolder();
        SavedImagesAdapter adapter = new SavedImagesAdapter(this, items, holder);
        // Set after the adapter exists because the adapter is built with this holder, so the two
        // refer to each other.
        holder.adapter = adapter;
        // Delete dismisses this dialog, so it must exist even though it is never shown.
        holder.dialog = new Dialog(this);
        // The adapter drives the selection bar and the checkbox, which sit in the activity layout
        // rather than in the rows.
        adapter.selectionBar = findViewById(R.id.selectionBar);
        adapter.selectAllCheckBox = findViewById(R.id.selectAll);
        adapter.selectAllCheckBox.setOnClickListener(new SelectionClickListener(adapter, 0));
        findViewById(R.id.cancelSelection).setOnClickListener(new SelectionClickListener(adapter, 1));
        findViewById(R.id.deleteSelected).setOnClickListener(new SelectionClickListener(adapter, 2));
        findViewById(R.id.selectButton).setOnClickListener(view -> adapter.selectionBar.setVisibility(View.VISIBLE));
        recyclerView.setAdapter(adapter);
        // Checked once, after the folder has been read and the adapter attached.
        if (items.isEmpty()) {
            showEmptyView(this);
        }

        // inAppPurchased is read once at creation, so a purchase made while this screen is open
        // takes effect the next time it opens.
        if (!AppControllerDma.inAppPurchased) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.adaptive_banner_bottom));
            // The listener is set before loadAd, so no load event is missed.
            adView.setAdListener(new SavedAdLoadCallback(this));
            ((FrameLayout) adContainer).addView(adView);
            adView.loadAd(new AdRequest(new ObjectAdapter(17)));
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }
}
