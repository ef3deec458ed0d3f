/*
 * Timer task that, on the timer's thread, reads HomeActivity's preferences and, when a review
 * prompt is due, starts a Google Play in-app review request. The time of the request is saved
 * before the flow is requested. The resulting task is handed to ReviewRequestListener, which
 * decides what follows. The counter is only read here and is never incremented.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.util.Log;

import prefs.DialogAdapterHolder;

import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimerTask;

public final class RatingPromptTask extends TimerTask {
    public final HomeActivity activity;

    public RatingPromptTask(HomeActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public final void run() {
        Task task;
        Context context = activity.contextRef;

        // A missing counter reads as 0, so no request is made until something else stores 3 or
        // more.
        int i = context.getSharedPreferences("mpPref", 0).getInt("ratingDialogFirstTimeCounter", 0);
        // request an in-app review at most once a day once the counter reaches 3
        if (i >= 3) {
            long dayAgo = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;
            Context context2 = activity.contextRef;
            // A missing timestamp reads as 0, so the first eligible run passes. Example: after a
            // request at time T, the next one passes once the current time is at least T +
            // 86,400,000 ms.
            if (dayAgo >= context2.getSharedPreferences("mpPref", 0).getLong("lastRatingAPIDialogViewTime", 0L)) {
                DialogAdapterHolder mpPrefs = activity.helper;
                Context context3 = activity.contextRef;
                long l = System.currentTimeMillis();
                // The timestamp is stored before the request is made, so a failed or declined flow
                // still waits a full day before the next try. commit writes before it returns,
                // which blocks only the timer thread.
                SharedPreferences.Editor editor = context3.getSharedPreferences("mpPref", 0).edit();
                // The editor is also left on the helper's editor field.
                mpPrefs.editor = editor;
                editor.putLong("lastRatingAPIDialogViewTime", l);
                mpPrefs.editor.commit();
                Context context4 = activity.getApplicationContext();
                Context reviewContext;
                // If no application context is available, the activity itself is used.
                if (context4 != null) {
                    reviewContext = context4;
                } else {
                    reviewContext = activity;
                }
                ReviewManager manager = ReviewManagerFactory.create(reviewContext);
                // Without a Play Store connection the task fails; the completion listener below
                // still runs and sees the error.
                task = manager.requestReviewFlow();
                // The completion listener gets both the activity and the manager.
                task.addOnCompleteListener(new ReviewRequestListener(activity, manager));
            }
        }
    }
}
