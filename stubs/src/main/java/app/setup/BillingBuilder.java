// Stand-in for Play Billing's BillingClient.Builder: makes the stand-in store client with its purchases-updated listener.
package app.setup;

import android.content.Context;
import app.billing.BillingManager;
import app.result.ResultCallback;

public class BillingBuilder {
    public final Context context;
    public ResultCallback listener;
    public Object purchaseOptions;

    public BillingBuilder(Context context) {
        this.context = context;
    }

    public BillingManager build() {
        if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        return new BillingManager(listener);
    }
}
