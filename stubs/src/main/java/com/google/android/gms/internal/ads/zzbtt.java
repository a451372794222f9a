// Stand-in for the AdMob attribution reporter: reports nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbtt {
    public static zzbtt c(Context context) {
        return new zzbtt();
    }

    public static zzbtt e(Context context) {
        return new zzbtt();
    }

    public void a(String tag, Throwable error) {
    }
}
