package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.prefs.PreferencesHelper;

import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimerTask;

/**
 * Runs on the Timer's thread, not the main thread, so it only reads preferences and posts
 * requests.
 */
public final class RatingPromptTask extends TimerTask {
    public final HomeActivity activity;

    public RatingPromptTask(HomeActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        Task task;
        Context context = activity.contextRef;

        // A missing key reads as 0, which keeps the prompt off until the counter has reached 3.
        int i = context.getSharedPreferences("mpPref", 0).getInt("ratingDialogFirstTimeCounter", 0);
        int tabNumber = HomeActivity.initialValue;
        // request an in-app review at most once a day once the counter reaches 3
        if (i >= 3) {
            // 24 × 60 × 60 × 1000 = 86400000 ms. A missing last-view time reads as 0, so the first
            // eligible run always passes.
            long dayAgo = System.currentTimeMillis() - 86400000L;
            Context context2 = activity.contextRef;
            if (dayAgo >= context2.getSharedPreferences("mpPref", 0).getLong("lastRatingAPIDialogViewTime", 0L)) {
                PreferencesHelper sharedPreferencesListener3 = activity.helper;
                Context context3 = activity.contextRef;
                long l = System.currentTimeMillis();
                SharedPreferences.Editor editor = context3.getSharedPreferences("mpPref", 0).edit();
                sharedPreferencesListener3.editor = editor;
                // The timestamp is committed synchronously before the review is requested. A
                // failed request still waits a full day before the next try.
                editor.putLong("lastRatingAPIDialogViewTime", l);
                ((SharedPreferences.Editor)sharedPreferencesListener3.editor).commit();
                Context context4 = activity.getApplicationContext();
                Context reviewContext;
                // Prefers the application context so the review manager does not hold this
                // activity.
                if (context4 != null) {
                    reviewContext = context4;
                } else {
                    reviewContext = activity;
                }
                B4.h_2 manager = new B4.h_2(reviewContext);
                C3.k_2 manager2 = new C3.k_2(manager);
                B4.h_2 reviewManager = (B4.h_2)manager2.b;
                Object[] objArray = new Object[] { reviewManager.b };
                C4.f_2 bundle = B4.h_2.c;
                bundle.a("requestInAppReview (%s)", objArray);
                C4.l_2 sharedPreferencesListener4 = reviewManager.a;
                // With no Play Store connection, a failed task with code -1 is built instead of a
                // request. The completion listener below still runs and sees the error.
                if (sharedPreferencesListener4 == null) {
                    Object[] emptyArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", C4.f_2.c(bundle.b, "Play Store app is either not installed or not the official version", emptyArgs));
                    }
                    Locale locale = Locale.getDefault();
                    Integer tabno = -1;
                    HashMap textView2 = D4.a_2.a;
                    Integer object = -1;
                    String s = String.format(locale, "Review Error(%d): %s", tabno,
                            !textView2.containsKey(object) ? ""
                            : t0.a_2.i((String)textView2.get(object),
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                            (String)D4.a_2.b.get(object),
                            ")"));
                    Status status = new Status(-1, s, null, null);
                    task = Tasks.forException(new B4.a_2(status));
                } else {
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                    B4.f_2 p0 = new B4.f_2(reviewManager, taskCompletionSource, taskCompletionSource);
                    C4.i_2 p1 = new C4.i_2(sharedPreferencesListener4, taskCompletionSource, taskCompletionSource, p0);
                    sharedPreferencesListener4.a().post(p1);
                    task = taskCompletionSource.getTask();
                }
                // The completion listener gets both the activity and the manager wrapper, for both
                // the failed and the posted task.
                task.addOnCompleteListener(new C5.h_2(activity,  20, manager2));
            }
        }
    }
}
