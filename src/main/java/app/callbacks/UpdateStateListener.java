/*
 * Listener for Play in-app update install progress on HomeActivity. A finished download prompts
 * the user through a snackbar, and a completed install unregisters the activity's stored listener.
 * Every other status is shown as a long toast with its numeric code.
 */
package app.callbacks;

import android.widget.Toast;

import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final HomeActivity activity;

    public UpdateStateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        int n = state.installStatus();
        if (n == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        } else if (n == InstallStatus.INSTALLED) {
            AppUpdateManager manager = activity.updateManager;
            if (manager != null) {
                UpdateStateListener listener = activity.updateListener;
                manager.unregisterListener(listener);
            }
        } else {
            // This branch covers pending, downloading and failed states, so a single download can
            // raise several toasts in a row.
            Toast.makeText(activity.getApplicationContext(),
                    (new StringBuilder("InstallStateUpdatedListener: state: ")).
                            append(state.installStatus()).toString(), Toast.LENGTH_LONG).show();
        }
    }
}
