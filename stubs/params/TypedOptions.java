// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (not served).
package params;

public final class TypedOptions {
    public final int kind;

    public TypedOptions(int kind) {
        this.kind = kind;
    }
}
