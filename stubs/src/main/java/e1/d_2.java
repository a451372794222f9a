// Stand-in for Play Billing's BillingClientStateListener: told when the store connection is set up or lost.
package e1;

import app.billing.BillingResponse;

public interface d_2 {
    void onBillingSetupFinished(BillingResponse result);

    void onBillingServiceDisconnected();
}
