package app.callbacks;

import com.dalrinia.lovequotes.Activities.SavedActivity;

public final class SavedAdLoadCallback extends T2.c_2 {
    public final SavedActivity activity;

    public SavedAdLoadCallback(SavedActivity activity){
        this.activity = activity;
    }
    @Override
    public final void c(adsdk.AdError adError) {
        // 8 is View.GONE, so a failed ad frees its space in the layout instead of leaving a blank
        // gap.
        activity.adContainer.setVisibility(8);
    }

    @Override
    public final void f() {
        return;
    }
}
