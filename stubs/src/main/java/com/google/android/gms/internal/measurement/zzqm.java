// Stand-in for measurement flags: off.
package com.google.android.gms.internal.measurement;

public class zzqm {
    public static final zzqm b = new zzqm();

    public zzqm get() {
        return this;
    }

    public boolean O() {
        return false;
    }

    public boolean zzc() {
        return false;
    }
}
