// Stand-in for an AdMob spam-signal failure.
package com.google.android.gms.internal.ads;

public class zzauv extends Exception {
}
