/*
 * Click handler for the home screen whose mode picks one action on HomeActivity. Mode 0 opens the
 * favourites screen, mode 1 asks the Play update manager to finish installing a downloaded update,
 * mode 2 finishes this activity and the ones below it in its task, and every other mode dismisses
 * the quit dialog if it exists.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalrinia.lovequotes.Activities.FavouriteQuotesActivity;
import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                activity.startActivity(new Intent(activity.activityRef,
                        FavouriteQuotesActivity.class));
                break;
            } case 1: {
                AppUpdateManager updateManager = activity.updateManager;
                // With no updateManager the click does nothing. The returned task has no
                // listener, so success or failure goes unseen here.
                if (updateManager != null) {
                    updateManager.completeUpdate();
                }
                break;
            } case 2: {
                activity.finishAffinity();
                break;
            } default: {
                // A null quitDialog is skipped, so a click before the dialog exists does nothing.
                Dialog quitDialog = activity.quitDialog;
                if (quitDialog != null) {
                    quitDialog.dismiss();
                    break;
                } else {
                    break;
                }
            }
        }
    }
}
