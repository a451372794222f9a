// Stand-in for Play Billing's PurchasesUpdatedListener: told what a purchase flow ended with.
package app.result;

import app.billing.BillingResponse;
import java.util.List;

public interface ResultCallback {
    void onPurchasesChanged(BillingResponse result, List purchases);
}
