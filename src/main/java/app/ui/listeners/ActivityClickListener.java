/*
 * Handles clicks for MainActivity, with the action number picking one job: closing the activity's
 * dialog, opening the privacy policy link in a viewing app, or showing the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalrinia.lovequotes.MainActivity;
import com.dalrinia.lovequotes.R;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ActivityClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // There is no null check here, so action 0 needs activity.dialog to be set
                // already.
                activity.dialog.dismiss();
                break;
            case 1:
                // ACTION_VIEW with a URL taken from resources lets the system choose which app
                // opens it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(activity.getResources().getString(R.string.privacyPoilcyAppUrl)));
                activity.startActivity(intent);
                break;
            default:
                // Any action other than 0 or 1 shows the dialog, and does nothing while the dialog
                // is null.
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    dialog.show();
                    break;
                }
                break;
        }
    }
}
