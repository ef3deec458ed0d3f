/*
 * Click handler for a ViewCategoryActivity whose action is chosen by kind: kind 0 acts as a back
 * button, and any other kind opens FavouriteQuotesActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.dalrinia.lovequotes.Activities.FavouriteQuotesActivity;
import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;

public final class CategoryClickListener implements View.OnClickListener {
    public final ViewCategoryActivity activity;
    public final int kind;

    public CategoryClickListener(ViewCategoryActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Going through the dispatcher runs any registered back callbacks instead of
                // finishing the activity directly.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                // The activity's self field is used as the intent's context.
                this.activity.startActivity(new Intent(this.activity.self, FavouriteQuotesActivity.class));
                break;
        }
    }
}
