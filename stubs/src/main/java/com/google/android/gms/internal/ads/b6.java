// Stand-in for an AdMob adapter-initialisation listener: ignores results.
package com.google.android.gms.internal.ads;

public class b6 {
    public void N() {
    }

    public void c(String error) {
    }
}
