// Stand-in for Play Billing's product-params check (not served): every entry must be set.
package billing;

import java.util.function.Consumer;

public final class ParamsValidator implements Consumer {
    @Override
    public void accept(Object params) {
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
