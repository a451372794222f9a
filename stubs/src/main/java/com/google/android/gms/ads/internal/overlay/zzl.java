// Stand-in for the AdMob overlay: no ad listener (d).
package com.google.android.gms.ads.internal.overlay;

public class zzl {
    public zzl d;

    public void I() {
    }
}
