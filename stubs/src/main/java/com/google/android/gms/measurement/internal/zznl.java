// Stand-in for the measurement service client: not connected (d).
package com.google.android.gms.measurement.internal;

public class zznl {
    public Object a;
    public zzgb d;

    public void A(zzgb service, Object data, zzr app) {
    }

    public void v() {
    }
}
