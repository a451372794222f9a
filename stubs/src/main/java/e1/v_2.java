// Stand-in for Play Billing's table of fixed results: j error, k OK, l service disconnected, r null response.
package e1;

import app.billing.BillingResponse;

public final class v_2 {
    public static final BillingResponse j = new BillingResponse(6, "An internal error occurred.");
    public static final BillingResponse k = new BillingResponse(0, "");
    public static final BillingResponse l = new BillingResponse(-1, "Service connection is disconnected.");
    public static final BillingResponse r = new BillingResponse(6, "Service returned null response.");

    public static BillingResponse a(int code, String message) {
        return new BillingResponse(code, message);
    }
}
