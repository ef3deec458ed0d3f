// Stand-in for Play Billing's BillingResult (not served).
package billing;

public final class BillingResponse {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public final int responseCode;

    public BillingResponse(int responseCode) {
        this.responseCode = responseCode;
    }
}
