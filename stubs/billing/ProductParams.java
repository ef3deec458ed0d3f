// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (not served).
package billing;

import holders.DialogAdapterHolder;

/**
 * Takes a null product, unlike Play Billing.
 */
public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(DialogAdapterHolder builder) {
        this.product = (ProductInfo) builder.primary;
        this.offerToken = (String) builder.secondary;
    }
}
