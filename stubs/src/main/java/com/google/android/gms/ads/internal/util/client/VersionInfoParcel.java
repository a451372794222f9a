// Stand-in for the AdMob version info.
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
    public int b;
    public int c;
    public boolean d;
}
