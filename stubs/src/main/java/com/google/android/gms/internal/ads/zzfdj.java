// Stand-in for an AdMob adapter failure.
package com.google.android.gms.internal.ads;

public class zzfdj extends Exception {
    public zzfdj(Throwable cause) {
        super(cause);
    }
}
