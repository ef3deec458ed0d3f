package com.google.android.gms.internal.ads;

import com.dalrinia.lovequotes.Activities.SplashActivity;
import com.google.ads.mediation.d_2;

import T2.AdRequest;

/**
 * What the splash app-open load keeps for its callbacks: the request (d) for the retry, the
 * full-screen callback (e) and the splash activity (f).
 */
public final class im {
    public final AdRequest d;
    public final d_2 e;
    public final SplashActivity f;

    public im(SplashActivity activity, AdRequest request, d_2 callback, int kind) {
        this.f = activity;
        this.d = request;
        this.e = callback;
    }
}
