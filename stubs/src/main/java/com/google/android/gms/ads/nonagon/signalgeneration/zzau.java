// Stand-in for the AdMob signal generator: produces no signals.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.zzauv;
import com.google.android.gms.internal.ads.zzgot;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import U2.b_2;

/**
 * Returns fixed values: no URL ever matches in k5, and n5, a and b hand URLs back unchanged, where
 * AdMob's generator adds signal parameters.
 */
public class zzau {
    public Context c;
    public Signals d;
    public Signals e;
    public Object z;
    public Object A;
    public Object l;
    public Executor g;
    public final AtomicBoolean C = new AtomicBoolean();
    public final AtomicInteger D = new AtomicInteger();

    public static boolean k5(Uri uri, Object hosts, Object paths) {
        return false;
    }

    public static Uri n5(Uri uri, String key, String value) {
        return uri;
    }

    public b_2 m5(String name) {
        return zzgot.a(null);
    }

    public void j5() {
    }

    public static class Signals {
        public Signals b;

        public String i(Context context, View view, Activity activity) {
            return "";
        }

        public Uri a(Uri uri, Context context, View view, Activity activity) throws zzauv {
            return uri;
        }

        public Uri b(Uri uri, Context context, View view, Activity activity) throws zzauv {
            return uri;
        }
    }
}
