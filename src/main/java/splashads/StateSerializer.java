/*
 * Success listener for a consent-information update; it calls loadInterstitialAd just as the
 * failure listener does, so the ad load runs on either outcome.
 */
package splashads;

import com.google.android.ump.ConsentInformation;

import masih.vahida.privatewalkietalkie.extra.splash.SplashActivity;

/**
 * Consent update listener of the splash: with the consent state known, the splash loads its ad.
 */
public final class StateSerializer implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public StateSerializer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        activity.loadInterstitialAd();
    }
}
