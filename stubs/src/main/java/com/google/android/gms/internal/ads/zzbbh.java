// Stand-in for the AdMob Clearcut logger: logs nothing.
package com.google.android.gms.internal.ads;

public class zzbbh {
    public boolean c;
    public zzhib b;

    public void b(z5 event) {
    }

    public void c(int code) {
    }
}
