/*
 * Failure listener for a consent-information update; it drops the FormError and calls
 * SplashActivity.loadInterstitialAd, so the ad request goes ahead after a failed update.
 */
package splashads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import masih.vahida.privatewalkietalkie.extra.splash.SplashActivity;

/**
 * Consent update failure listener of the splash: a failed update does not stop it, it loads its ad.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        activity.loadInterstitialAd();
    }
}
