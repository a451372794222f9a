// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: told the result of acknowledging a purchase.
package app.billing;

public interface BillingListener {
    void onBillingResult(BillingResponse result);
}
