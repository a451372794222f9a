// Stand-in for AdMob click information.
package com.google.android.gms.ads.internal.util.client;

public class zzv {
}
