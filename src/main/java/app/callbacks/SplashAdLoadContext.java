/*
 * Immutable bundle of what a splash app-open load needs later, so that one object can be handed to
 * its callbacks.
 */
package app.callbacks;

import com.dalrinia.lovequotes.Activities.SplashActivity;

import com.google.android.gms.ads.AdRequest;

/**
 * What the splash app-open load keeps for its callbacks: the request for the retry, the
 * full-screen content callback and the splash activity.
 */
public final class SplashAdLoadContext {
    public final AdRequest request;
    /**
     * Once set on a loaded ad, it sends the splash to Home on dismissal or on a failure to show.
     */
    public final SplashAdContentCallback contentCallback;
    public final SplashActivity activity;

    public SplashAdLoadContext(SplashActivity activity, AdRequest request, SplashAdContentCallback callback) {
        this.activity = activity;
        this.request = request;
        this.contentCallback = callback;
    }
}
