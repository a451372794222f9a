// Stand-in for an AdMob signal-load listener: ignores signals.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzbj;

public class zzdeo extends zzdbq {
    public void B0(zzbj signals) {
    }
}
