// Stand-in for a measurement flag holder (b.a.a).
package com.google.android.gms.internal.measurement;

public class zzqa {
    public static final zzqa b = new zzqa();
    public final zzqb a = new zzqb();
}
