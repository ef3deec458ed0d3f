/*
 * Receives the media scanner's completion report and only logs it.
 */
package app.adapters;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the end of the media scan that follows a deleted saved file.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan failed, so a null in the log means the path was not added to
        // the media store.
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
