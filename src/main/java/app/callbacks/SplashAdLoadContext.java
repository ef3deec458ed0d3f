package app.callbacks;

import com.dalrinia.lovequotes.Activities.SplashActivity;

import T2.AdRequest;

/**
 * What the splash app-open load keeps for its callbacks: the request (d) for the retry, the
 * full-screen callback (e) and the splash activity (f).
 */
public final class SplashAdLoadContext {
    public final AdRequest d;
    public final SplashAdContentCallback e;
    public final SplashActivity f;

    public SplashAdLoadContext(SplashActivity activity, AdRequest request, SplashAdContentCallback callback) {
        this.f = activity;
        this.d = request;
        this.e = callback;
    }
}
