// Stand-in for the AdMob interstitial implementation: never loaded here, so showing (e) does nothing.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class zzbmg extends InterstitialAd {
    public void e(Activity activity) {
    }
}
