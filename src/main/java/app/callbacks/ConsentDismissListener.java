/*
 * Handles the dismissal of a UMP consent form on the splash screen in one of two steps. Step 0
 * follows loadAndShowConsentFormIfRequired: it logs any form error, loads the form again if one is
 * available, logs the consent state and, if ads may be requested, starts the first app-open ad
 * load. Any other step reloads the consent form without checks, and ConsentCallbacks then shows it
 * only while consent is REQUIRED.
 */
package app.callbacks;

import android.util.Log;

import com.dalrinia.lovequotes.Activities.SplashActivity;
import com.dalrinia.lovequotes.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import com.google.android.gms.ads.AdRequest;
import app.adapter.ObjectAdapter;
import adsinternal.AdConfig;
import handlers.FailureCallback;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;
    public final SplashActivity context;
    public final ConsentInformation consentInfo;
    /**
     * 0 after the first load-and-show, 1 after a form shown by ConsentCallbacks; only 0 is tested,
     * and any other value takes the default branch.
     */
    public final int step;

    public ConsentDismissListener(SplashActivity splashActivity, ConsentInformation consentInformation, SplashActivity splashActivity2, int i) {
        this.step = i;
        this.activity = splashActivity;
        this.consentInfo = consentInformation;
        this.context = splashActivity2;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity splashActivity = this.context;
        ConsentInformation consentInformation = this.consentInfo;
        SplashActivity splashActivity2 = this.activity;
        switch (this.step) {
            case 0:
                if (formError != null) {
                    Log.d("TAGSplashConsentDi_", formError.getErrorCode() + ": " + formError.getMessage());
                }
                if (consentInformation.isConsentFormAvailable()) {
                    // The reloaded form is shown by ConsentCallbacks only if the status is
                    // REQUIRED, and FailureCallback(21) receives any load failure.
                    UserMessagingPlatform.loadConsentForm(splashActivity, new ConsentCallbacks(splashActivity2, consentInformation, splashActivity), new FailureCallback(21));
                }
                Log.d("TAGSplashConsentDi_", "phase 1 - " + formError);
                Log.d("TAGSplashConsentDi_", "phase 2 - " + consentInformation.getConsentStatus() + " = " + consentInformation.isConsentFormAvailable() + " = " + consentInformation.getPrivacyOptionsRequirementStatus() + " = " + consentInformation.canRequestAds());
                // Once ads may be requested, load the app-open ad with a 5 second timeout.
                if (consentInformation.canRequestAds()) {
                    SplashAdContentCallback contentCallback = new SplashAdContentCallback(splashActivity2);
                    ObjectAdapter objectAdapter = new ObjectAdapter(17);
                    ((AdConfig) objectAdapter.target).httpTimeoutMillis = 5000;
                    AdRequest adRequest = new AdRequest(objectAdapter);
                    // The kind-1 callback gets a context holding the activity, this same request
                    // and the content callback, so a failed load can retry the other unit with
                    // them.
                    AppOpenAd.load(splashActivity2, splashActivity2.getString(R.string.admobAppOpen), adRequest, new AppOpenAdCallback(1, new SplashAdLoadContext(splashActivity2, adRequest, contentCallback)));
                    return;
                }
                // If ads may not be requested, this listener starts no ad load.
                return;
            default:
                Log.d("TAGSplashConsentDi_", "phase 3 - " + consentInformation.getConsentStatus());
                // Unlike step 0, the form is reloaded without checking isConsentFormAvailable.
                UserMessagingPlatform.loadConsentForm(splashActivity, new ConsentCallbacks(splashActivity2, consentInformation, splashActivity), new FailureCallback(21));
                return;
        }
    }
}
