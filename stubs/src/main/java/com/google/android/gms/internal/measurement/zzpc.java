// Stand-in for measurement flags: all off or 0.
package com.google.android.gms.internal.measurement;

public class zzpc {
    public static final zzpc b = new zzpc();

    public zzpc get() {
        return this;
    }

    public boolean I() {
        return false;
    }

    public boolean H() {
        return false;
    }

    public boolean K() {
        return false;
    }

    public boolean L1() {
        return false;
    }

    public boolean N() {
        return false;
    }

    public boolean S() {
        return false;
    }

    public boolean b() {
        return false;
    }

    public boolean c() {
        return false;
    }

    public boolean j() {
        return false;
    }

    public boolean v() {
        return false;
    }

    public long U1() {
        return 0L;
    }

    public long X() {
        return 0L;
    }

    public long a() {
        return 0L;
    }
}
