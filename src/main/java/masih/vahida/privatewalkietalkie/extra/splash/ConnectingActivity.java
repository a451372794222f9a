/*
 * Shows a connecting status in the stored language, builds a billing client, connects it, and runs
 * a timer from onCreate until onDestroy. The builder gets retryListener as its listener, and
 * connect gets a TaggedDelegate holding this activity. acknowledgePurchase sends its request
 * through the same client and passes the activity as the BillingListener, so the answer arrives in
 * onBillingResult. billingClient is set only in onCreate, so acknowledgePurchase must not run
 * before it.
 */
package masih.vahida.privatewalkietalkie.extra.splash;

import app.bridge.TaggedDelegate;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.setup.BillingBuilder;

import com.android.billingclient.api.Purchase;

import app.billing.BillingManager;
import app.billing.BillingResponse;
import app.billing.BillingListener;

import app.params.AcknowledgeParams;

import app.connect.ConnectTimer;
import app.config.RemoteValue;
import app.config.TypedDelegate;

import java.util.ArrayList;
import java.util.List;

import masih.vahida.privatewalkietalkie.R;

import org.json.JSONObject;

public class ConnectingActivity extends Activity implements BillingListener {
    public int language;
    public int state;
    public boolean started = false;
    public BillingManager billingClient;
    public List purchases;
    /**
     * Built with this activity during construction, started at the end of onCreate and cancelled
     * in onDestroy.
     */
    public ConnectTimer timer = new ConnectTimer(this);
    public final TypedDelegate retryListener;

    // Acknowledges a purchased item that has not been acknowledged yet.
    public static void acknowledgePurchase(ConnectingActivity activity, Purchase purchase) {
        // Nothing is sent unless purchase.a() returns 1 and the JSON has acknowledged set to
        // false. A missing acknowledged key counts as true, so that purchase is skipped too.
        JSONObject object = purchase.c;
        if (purchase.a() == 1) {
            if (!object.optBoolean("acknowledged", true)) {
                // The token comes from the token key, falling back to purchaseToken.
                String string = object.optString("token", object.optString("purchaseToken"));
                if (string != null) {
                    AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams(2);
                    acknowledgePurchaseParams.purchaseToken =
                                string;
                    activity.billingClient.acknowledge(
                            acknowledgePurchaseParams,
                            activity);
                    return;
                }
                throw new IllegalArgumentException(
                                "Purchase token must be set");
            }
        }
    }

    @Override
    public final void onBillingResult(BillingResponse billingResult) {
        switch (billingResult.responseCode) {
        }
    }

    public ConnectingActivity() {
        super();
        new ArrayList<>();
        retryListener = new TypedDelegate(20, this);
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.connecting);
        language = TaggedDelegate.getLoginPrefs(this).getStoredCount();
        TextView statusText = findViewById(R.id.tvStatus);
        if (language == 1) statusText.setText("Connecting...");
        else statusText.setText("اتصال به شبکه...");
        BillingBuilder builder = new BillingBuilder(this);
        builder.listener = retryListener;
        builder.purchaseOptions = new RemoteValue(9);
        billingClient = builder.build();
        // connect must follow build, since billingClient stays null until build returns.
        billingClient.connect(new TaggedDelegate(19, this));
        timer.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timer = null;
    }
}
