// Stand-in for Play Billing's proxy activity: holds the receivers its result is sent to.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver w;
    public ResultReceiver x;
}
