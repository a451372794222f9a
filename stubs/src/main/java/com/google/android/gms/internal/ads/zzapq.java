// Stand-in for an AdMob app event.
package com.google.android.gms.internal.ads;

public class zzapq {
}
