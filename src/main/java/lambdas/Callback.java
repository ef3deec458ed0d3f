/*
 * Success listener for the Play app-update info request. It first looks for an update that has
 * already been downloaded and, if it finds one, offers to install it. Otherwise, when an update
 * exists and the flexible type is allowed, it asks HomeActivity's update manager to start the
 * flow.
 */
package lambdas;

import android.content.IntentSender;
import android.util.Log;

import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Home's update check: an available flexible update starts its flow (request 123, answered in
 * HomeActivity.onActivityResult); an update already downloaded offers the install snackbar.
 */
public final class Callback implements OnSuccessListener<AppUpdateInfo> {
    public final HomeActivity activity;

    public Callback(int kind, HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        // This check comes first, so a downloaded update is offered for install instead of
        // starting a second flow.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // If the flow cannot be launched, the failure is only logged and the app keeps
                // running.
                activity.updateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                Log.e("HomeActivity", "Update flow failed", e);
            }
        }
    }
}
