// Stand-in for Play Billing's PendingPurchasesParams (not served).
package L3;

public final class B_2 {
    public final int kind;

    public B_2(int kind) {
        this.kind = kind;
    }
}
