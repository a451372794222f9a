// Stand-in for an AdMob ad-load listener: ignores failures.
package com.google.android.gms.internal.ads;

public class zzdbq {
    public void A0(U2_2 error) {
    }
}
