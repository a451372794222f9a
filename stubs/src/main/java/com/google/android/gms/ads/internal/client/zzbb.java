// Stand-in for AdMob client globals: f.a converts bundles.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.internal.util.client.zzf;

public class zzbb {
    public static final zzbb f = new zzbb();
    public final zzf a = new zzf();
}
