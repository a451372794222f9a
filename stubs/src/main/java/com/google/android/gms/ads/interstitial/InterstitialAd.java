// Stand-in for the interstitial ad: every load (load, b) fails with "no fill" on the main thread.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always fails with code 3, where the SDK would request an ad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public static void b(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(context, adUnitId, request, callback);
    }
}
