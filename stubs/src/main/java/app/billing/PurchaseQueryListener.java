// Stand-in for Play Billing's PurchasesResponseListener: receives the owned purchases that queryPurchases found.
package app.billing;

import java.util.List;

public interface PurchaseQueryListener {
    void onSubscriptionsLoaded(BillingResponse result, List purchases);
}
