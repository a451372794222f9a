// Stand-in for an AdMob mediation adapter: initialises nothing.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzfea {
    public zzfea a;

    public void A4(Object context, b6 listener, List configs) {
    }
}
