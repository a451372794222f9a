// Stand-in for an AdMob error result.
package com.google.android.gms.internal.ads;

public class U2_2 {
    public U2_2(String message, int code) {
    }
}
