// Stand-in for Google UMP's ConsentInformation (not served): the update always succeeds, consent is
// not required, no form is available, and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    /** PrivacyOptionsRequirementStatus.NOT_REQUIRED. */
    public static final int PRIVACY_OPTIONS_NOT_REQUIRED = 1;

    private boolean updated;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        // The success listener runs synchronously, before this call returns, whereas UMP reports
        // the update later and asynchronously.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return ConsentStatus.NOT_REQUIRED;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public int getPrivacyOptionsRequirementStatus() {
        return PRIVACY_OPTIONS_NOT_REQUIRED;
    }

    /** Ads may be requested once the consent information has been updated. */
    public boolean canRequestAds() {
        // Depends only on the update having run in this process; UMP also answers from consent
        // stored by earlier launches.
        return updated;
    }
}
