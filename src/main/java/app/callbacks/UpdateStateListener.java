package app.callbacks;

import android.widget.Toast;

import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.google.android.play.core.install.zza;

import w4.d_2;

public final class UpdateStateListener {
    public final HomeActivity activity;

    public UpdateStateListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * State 11 prompts the user with the update snackbar. State 4 removes this listener so no more
     * states arrive. Every other state shows a long toast with its number.
     */
    public final void onInstallStateChanged(zza state) {
        HomeActivity activity = this.activity;
        int n = state.a;
        int tabNumber = HomeActivity.initialValue;
        if (n == 11) {
            activity.showUpdateSnackbar();
        } else if (n == 4) {
            d_2 manager = activity.updateManager;
            // A missing manager means there is nothing to unregister.
            if (manager != null) {
                UpdateStateListener listener = activity.updateListener;
                d_2 mainImageLoadTarget = manager;

                // Removal locks on the manager object before touching its listener registry.
                synchronized(mainImageLoadTarget) {
                    mainImageLoadTarget.b.b(listener);
                }
            }
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    (new StringBuilder("InstallStateUpdatedListener: state: ")).
                            append(state.a).toString(), 1).show();
        }
    }
}
