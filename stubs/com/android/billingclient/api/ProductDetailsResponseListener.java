// Stand-in for Play Billing's ProductDetailsResponseListener (not served).
package com.android.billingclient.api;

import java.util.ArrayList;

public interface ProductDetailsResponseListener {
    void onProductDetailsLoaded(ArrayList productDetails);
}
