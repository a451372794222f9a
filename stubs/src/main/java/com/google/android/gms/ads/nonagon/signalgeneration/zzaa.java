// Stand-in for AdMob signal-generation event logging: logs nothing.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Pair;

public class zzaa {
    public static void d(Object logger, String event, Pair<?, ?>... params) {
    }
}
