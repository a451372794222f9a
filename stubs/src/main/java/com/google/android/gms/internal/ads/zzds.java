// Stand-in for the ExoPlayer logger: logs nothing.
package com.google.android.gms.internal.ads;

public class zzds {
    public static void c(String message) {
    }
}
