// Stand-in for Play Billing's BillingResult.Builder: code a and message b.
package e1;

import app.billing.BillingResponse;

public class f_2 {
    public int a;
    public String b = "";

    public BillingResponse a() {
        return new BillingResponse(a, b);
    }
}
