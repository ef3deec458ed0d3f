package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalrinia.lovequotes.Activities.FavouriteQuotesActivity;
import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import p.V0_2;
import w4.d_2;
import w4.j;
import w4.f_2;
import x4.m_2;

public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        // Mode 0 opens favourites. Mode 1 finishes a downloaded update. Mode 2 closes the app's
        // activities. Any other mode closes the quit dialog.
        switch(this.mode) {
            case 0: {
                int tabNumber = HomeActivity.initialValue;
                activity.startActivity(new Intent(activity.activityRef,
                        FavouriteQuotesActivity.class));
                break;
            } case 1: {
                d_2 mainImageLoadTarget = activity.updateManager;
                // With no updateManager the click does nothing.
                if (mainImageLoadTarget != null) {
                    String packageName = mainImageLoadTarget.c.getPackageName();
                    j textView2 = mainImageLoadTarget.a;
                    m_2 sharedPreferencesListener2 =
                            textView2.a;
                    // With no service connection, the code logs error -9 when PlayCore error
                    // logging is on and builds a failed task. Nothing observes that task.
                    if (sharedPreferencesListener2 == null) {
                        Object[] objArray = new Object[]{-9};
                        V0_2 hashMultimap =
                                j.e;
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", p.V0_2.k((String)hashMultimap.a, "onError(%d)", objArray));
                        }
                        Tasks.forException(new B4.a_2(-9));
                    } else {
                        Object[] objArray = new Object[]{packageName};
                        j.e.j("completeUpdate(%s)", objArray);
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                        f_2 p0 = new f_2(textView2, taskCompletionSource, taskCompletionSource, packageName, 1);
                        f_2 p1 = new f_2(sharedPreferencesListener2, taskCompletionSource, taskCompletionSource, p0, 2);
                        // The completion request is posted to the connection's handler thread. The
                        // returned task has no listener, so success or failure goes unseen here.
                        sharedPreferencesListener2.a().post(p1);
                        taskCompletionSource.getTask();
                    }
                }
                break;
            } case 2: {
                int tabNumber = HomeActivity.initialValue;
                // Finishes this activity and any below it in the same task.
                activity.finishAffinity();
                break;
            } default: {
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
