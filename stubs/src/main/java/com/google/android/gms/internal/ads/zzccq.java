// Stand-in for the AdMob video cache controller: drops events.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzccq {
    public void r(Map event) {
    }
}
