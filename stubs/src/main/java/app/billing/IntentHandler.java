// Stand-in for the activity-result callback of Play Billing's proxy activity: gets the result of the store's screen.
package app.billing;

public interface IntentHandler {
    void handleBillingResult(Object result);
}
