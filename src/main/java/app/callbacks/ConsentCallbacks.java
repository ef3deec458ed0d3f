/*
 * Drives the splash screen's consent flow with the User Messaging Platform. After the consent info
 * updates, it asks UMP to load and show the form if required and hands the dismissal to a step-0
 * ConsentDismissListener. When a form is loaded separately, it shows that form only while the
 * status is REQUIRED, with a step-1 listener. The two constructors take the same three values in
 * different orders, and in both the first SplashActivity becomes activity and the second becomes
 * context.
 */
package app.callbacks;

import com.dalrinia.lovequotes.Activities.SplashActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final SplashActivity activity;
    public final SplashActivity context;
    public final ConsentInformation consentInfo;

    public ConsentCallbacks(SplashActivity splashActivity, SplashActivity splashActivity2, ConsentInformation consentInformation) {
        this.activity = splashActivity;
        this.context = splashActivity2;
        this.consentInfo = consentInformation;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        SplashActivity splashActivity = this.activity;
        ConsentInformation consentInformation = this.consentInfo;
        // Show the form only while consent is still required.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            SplashActivity splashActivity2 = this.context;
            // The step-1 listener reloads the form after this one is dismissed, so the form keeps
            // coming back through here until the status is no longer REQUIRED.
            consentForm.show(splashActivity2, new ConsentDismissListener(splashActivity, consentInformation, splashActivity2, 1));
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = this.activity;
        SplashActivity splashActivity2 = this.context;
        ConsentInformation consentInformation = this.consentInfo;
        // Step 0 makes the dismissal run the first-phase handling, which may start the app-open ad
        // load.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity2, new ConsentDismissListener(splashActivity, consentInformation, splashActivity2, 0));
    }

    public ConsentCallbacks(SplashActivity splashActivity, ConsentInformation consentInformation, SplashActivity splashActivity2) {
        this.activity = splashActivity;
        this.consentInfo = consentInformation;
        this.context = splashActivity2;
    }
}
