// Stand-in for an ExoPlayer player id.
package com.google.android.gms.internal.ads;

public class zzox {
    public U8 b;
}
