/*
 * Routes each interstitial load result into the single MainActivity.interstitial slot, overwriting
 * whatever ad was there before.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzbmg;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Mode 1: keeps the main screen's loaded interstitial (shown when due); no ad leaves none.
 */
public final class InterstitialCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;
    public final int mode;

    public InterstitialCallback(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The cast expects the SDK to deliver a zzbmg; any other InterstitialAd subclass would
        // throw ClassCastException here.
        activity.interstitial = (zzbmg) ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing rather than keeping the old value means a failed load always leaves the slot
        // empty.
        activity.interstitial = null;
    }
}
