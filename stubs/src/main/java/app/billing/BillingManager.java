// Stand-in for Play Billing's BillingClient: a local store that connects OK, lists the three subscriptions, owns nothing, and ends a purchase flow unpaid unless a test called testSetNextPurchasePaid; a test's testSetSilent(true) makes it never answer a connect. Answers come on the main thread.
package app.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import app.params.AcknowledgeParams;
import app.result.ResultCallback;
import app.support.ProductParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager {
    static final String[][] CATALOGUE = {
            {"private_walkie_talkie_sub1", "$0.99"},
            {"private_walkie_talkie_sub12", "$8.99"},
            {"private_walkie_talkie_sub6", "$4.99"}};
    static final List<Purchase> owned = new ArrayList<>();
    static String nextPaidSku;
    static boolean silent;

    final ResultCallback listener;
    final Handler main = new Handler(Looper.getMainLooper());

    public BillingManager(ResultCallback listener) {
        this.listener = listener;
    }

    public static synchronized void testSetNextPurchasePaid(String sku) {
        nextPaidSku = sku;
    }

    public static synchronized void testSetSilent(boolean quiet) {
        silent = quiet;
    }

    static BillingResponse ok() {
        return new BillingResponse(0, "");
    }

    public void connect(e1.d_2 stateListener) {
        if (!silent) main.post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    /**
     * The params are ignored: every call lists the whole fixed catalogue, where Play Billing gives
     * details only for the SKUs asked for.
     */
    public void querySkuDetails(Object params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        try {
            for (String[] sku : CATALOGUE) {
                list.add(new SkuDetails(new JSONObject().put("productId", sku[0]).put("type", "subs")
                        .put("price", sku[1]).put("title", sku[0]).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> responseListener.onSkuDetailsResponse(ok(), list));
    }

    /**
     * The params are ignored, so every owned purchase is listed whatever product type is asked
     * for.
     */
    public void queryPurchases(ProductParams params, PurchaseQueryListener responseListener) {
        List<Purchase> list;
        synchronized (BillingManager.class) {
            list = new ArrayList<>(owned);
        }
        main.post(() -> responseListener.onSubscriptionsLoaded(ok(), list));
    }

    /**
     * The activity is unused and no purchase screen opens, unlike Play Billing; the outcome
     * reaches the constructor's listener on the main thread, and only a matching
     * testSetNextPurchasePaid SKU makes it paid, once.
     */
    public void launchFlow(Activity activity, BillingParams params) {
        String sku = ((SkuDetails) params.skuList.get(0)).b.optString("productId");
        Purchase paid = null;
        synchronized (BillingManager.class) {
            if (sku.equals(nextPaidSku)) {
                nextPaidSku = null;
                try {
                    paid = new Purchase(new JSONObject().put("productId", sku).put("purchaseState", 0)
                            .put("purchaseToken", "local-" + sku).put("acknowledged", false).toString(), "");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                owned.add(paid);
            }
        }
        if (paid == null) {
            main.post(() -> listener.onPurchasesChanged(new BillingResponse(1, "User canceled"), null));
        } else {
            List<Purchase> list = new ArrayList<>();
            list.add(paid);
            main.post(() -> listener.onPurchasesChanged(ok(), list));
        }
    }

    public void acknowledge(AcknowledgeParams params, BillingListener ackListener) {
        synchronized (BillingManager.class) {
            for (Purchase p : owned) {
                if (params.purchaseToken.equals(p.c.optString("purchaseToken"))) {
                    try {
                        p.c.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        main.post(() -> ackListener.onBillingResult(ok()));
    }
}
