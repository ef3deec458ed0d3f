/*
 * Receives the result of asking the manager for rating info and, when it arrives, launches the
 * in-app rating flow with the same manager over the Home activity.
 */
package app.callbacks;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Completion of the in-app review request: a granted request launches the review flow over Home.
 */
public final class ReviewRequestListener implements OnCompleteListener {
    public final HomeActivity activity;
    public final ReviewManager manager;

    public ReviewRequestListener(HomeActivity activity, ReviewManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // getResult holds a ReviewInfo only on success and throws on a failed task, so the success
        // check must come first.
        if (task.isSuccessful()) {
            manager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
        } else {
            // A failed request is only logged with its exception, and Home carries on without a
            // rating prompt.
            Log.e("RatingPromptTask", "Review request failed", task.getException());
        }
    }
}
