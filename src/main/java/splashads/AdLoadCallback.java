/*
 * Routes both results of an interstitial request to the splash activity. On success the ad is
 * stored in interstitialAd before proceed runs, so proceed can find it; on failure the field is
 * left as it was.
 */
package splashads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzbmg;

import masih.vahida.privatewalkietalkie.extra.splash.SplashActivity;

/**
 * Interstitial load listener of the splash: a loaded ad is kept, and either way the splash moves on.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public AdLoadCallback(SplashActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The cast assumes the loaded ad is a zzbmg; any other InterstitialAd subclass throws
        // ClassCastException before proceed is reached.
        activity.interstitialAd = (zzbmg) ad;
        activity.proceed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        activity.proceed();
    }
}
