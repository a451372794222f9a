// Stand-in for the AdMob background executor.
package com.google.android.gms.internal.ads;

public class zzghq {
}
