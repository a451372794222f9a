// Stand-in for measurement flags: off.
package com.google.android.gms.internal.measurement;

public class zzqb {
    public final Object a = this;

    public boolean L() {
        return false;
    }
}
