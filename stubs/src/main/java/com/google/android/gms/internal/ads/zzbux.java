// Stand-in for AdMob SDK-core info.
package com.google.android.gms.internal.ads;

public class zzbux {
    public long j;
    public long k;
}
