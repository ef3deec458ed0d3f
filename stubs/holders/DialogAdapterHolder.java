// Stand-in for Play Billing's ProductDetailsParams.Builder (not served): primary = product details,
// secondary = offer token.
package holders;

public final class DialogAdapterHolder {
    public final int kind;
    public Object primary;
    public Object secondary;

    public DialogAdapterHolder(int kind) {
        this.kind = kind;
    }
}
