// Stand-in for an AdMob request source: holds nothing.
package com.google.android.gms.internal.ads;

public class zzcuw {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object h;
    public Object l;
    public zzcuw g;
    public zzcuw j;
    public zzcuw k;

    public Object M() {
        return zzgot.a(null);
    }

    public boolean f() {
        return false;
    }

    public Object a() {
        return null;
    }
}
