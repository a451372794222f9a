// Stand-in for AdMob client globals: e.c reads flags.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbci;

public class zzbd {
    public static final zzbd e = new zzbd();
    public final zzbci c = new zzbci();
}
