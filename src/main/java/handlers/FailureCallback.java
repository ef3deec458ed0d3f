/*
 * One listener type serves two services: the billing library's acknowledgement answer and the
 * consent form's load failure. Both only write a log line and change no state.
 */
package handlers;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import billing.BillingResponse;

/**
 * Logs what went wrong: kind 18 answers a purchase acknowledgement, kind 21 a consent form that
 * failed to load (the splash goes on with its ad load regardless).
 */
public final class FailureCallback implements AcknowledgePurchaseResponseListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public FailureCallback(int kind) {
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResponse result) {
        // Only the response code is logged.
        Log.i("MainActivity_1", "acknowledgePurchase: " + result.responseCode);
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        // The error code and message are joined as "code: message".
        Log.d("TAGSplashConsentDi_", formError.getErrorCode() + ": " + formError.getMessage());
    }
}
