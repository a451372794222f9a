/*
 * Completion listener for the Mobile Ads initialization; it ignores the per-adapter
 * InitializationStatus and calls SplashActivity.loadInterstitialAd, the same entry point the
 * consent listeners use.
 */
package splashads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import masih.vahida.privatewalkietalkie.extra.splash.SplashActivity;

/**
 * Ads SDK start-up listener of the splash: once the SDK is ready, the splash loads its ad.
 */
public final class ScanResult implements OnInitializationCompleteListener {
    public final SplashActivity activity;

    public ScanResult(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        activity.loadInterstitialAd();
    }
}
