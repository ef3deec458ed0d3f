// Stand-in for Play Billing's ProductDetails (not served): built from the product's JSON.
package billing;

import java.util.List;

import org.json.JSONObject;

public final class ProductInfo {
    /** One-time purchase offer details. */
    public static final class OfferDetails {
        public final String offerToken;

        public OfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }
    }

    public final JSONObject json;
    public final List subscriptionOffers;
    private final OfferDetails offerDetails;

    public ProductInfo(JSONObject json) {
        this.json = json;
        // Always null here, even if the JSON lists subscription offers, which Play Billing's
        // ProductDetails reads from that JSON.
        this.subscriptionOffers = null;
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        this.offerDetails = offer == null ? null : new OfferDetails(offer.optString("offerIdToken", null));
    }

    public OfferDetails offerDetails() {
        return offerDetails;
    }
}
