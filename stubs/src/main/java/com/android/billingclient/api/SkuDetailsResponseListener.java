// Stand-in for Play Billing's SkuDetailsResponseListener: receives the store's SKU details.
package com.android.billingclient.api;

import app.billing.BillingResponse;
import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResponse result, List skuDetailsList);
}
