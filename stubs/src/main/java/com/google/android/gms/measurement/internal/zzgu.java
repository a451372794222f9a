// Stand-in for the measurement log: logs nothing (f).
package com.google.android.gms.measurement.internal;

public class zzgu {
    public final zzgu f = this;

    public void a(String message) {
    }

    public void c(String message, Object a, Object b) {
    }

    public void d(String message, Object a, Object b, Object c) {
    }
}
