// Stand-in for AdMob media content implementation.
package com.google.android.gms.ads.internal.client;

public class zzfe {
}
