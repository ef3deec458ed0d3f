// Stand-in for Play Billing's AcknowledgePurchaseParams (not served).
package requests;

public final class AckParams {
    public final int kind;
    public String token;

    public AckParams(int kind) {
        this.kind = kind;
    }
}
