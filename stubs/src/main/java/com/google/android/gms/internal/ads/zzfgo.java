// Stand-in for an AdMob pending task (c).
package com.google.android.gms.internal.ads;

import U2.b_2;

public class zzfgo {
    public b_2 c;
}
