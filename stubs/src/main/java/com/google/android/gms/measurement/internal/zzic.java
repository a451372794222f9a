// Stand-in for the measurement globals: log (f) and utilities (i).
package com.google.android.gms.measurement.internal;

public class zzic {
    public zzgu f;
    public zzpp i;

    public static void j(zzpp utils) {
    }

    public static void l(zzgu log) {
    }
}
