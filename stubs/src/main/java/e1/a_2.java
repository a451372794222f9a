// Stand-in for Play Billing's internal response listener: told the result of a service call in billing.BackgroundTask.
package e1;

import app.billing.BillingResponse;

public interface a_2 {
    void a(BillingResponse result);
}
