// Stand-in for the native ad view: holds no native ad (b).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.zzbga;

/**
 * The real NativeAdView extends FrameLayout, but this one is a plain class and not a View.
 */
public class NativeAdView {
    public zzbga b;
}
