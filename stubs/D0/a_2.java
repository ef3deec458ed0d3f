// Stand-in for Play Billing's ConsumeParams (not served): a = the purchase token.
package D0;

public final class a_2 {
    public String a;
}
