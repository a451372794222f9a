// Stand-in for AdMob query-info generation: generates nothing.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nonagon.signalgeneration.zzp;

public class QueryInfo {
    public static void a(Context context, AdRequest request, zzp callback) {
    }
}
