/*
 * Dialog button handler that closes the dialog and opens the system app-details settings screen
 * for the fragment activity's package, where the app's permissions can be changed.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.dalrinia.lovequotes.MainActivity;

/**
 * OpenSettingsClickListener — {@link DialogInterface.OnClickListener}
 * that cancels the dialog and opens the app's settings page.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final FragmentActivity fragment;

    public OpenSettingsClickListener(MainActivity activity, FragmentActivity fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        // Cancelled first, so the dialog is already gone when the user returns from settings.
        dialogInterface.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", fragment.getPackageName(), null);
        intent.setData(uri);
        // Request code 101 lets the activity's onActivityResult recognise the return from
        // settings.
        fragment.startActivityForResult(intent, 101);
    }
}
