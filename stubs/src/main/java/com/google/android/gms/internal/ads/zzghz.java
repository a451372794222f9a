// Stand-in for an AdMob unchecked failure.
package com.google.android.gms.internal.ads;

public class zzghz extends RuntimeException {
    public zzghz(Throwable cause) {
        super(cause);
    }
}
