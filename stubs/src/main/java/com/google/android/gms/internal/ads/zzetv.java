// Stand-in for an AdMob signal source.
package com.google.android.gms.internal.ads;

public class zzetv {
    public static zzetw k;
}
