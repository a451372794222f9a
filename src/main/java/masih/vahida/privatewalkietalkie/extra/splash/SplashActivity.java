/*
 * Decides where the app starts and handles ad consent on the way. onCreate reads MEM7 into
 * skipConsent. When MEM6 is set and consent is not skipped, it stores GDPR consent and starts a
 * consent-information request. Each time the window gains focus, a UiUpdateTask is posted one
 * second later. loadInterstitialAd starts the countdown, and proceed cancels it before routing.
 * proceed goes to the connecting screen when MEM2 holds an age group, or to the first set-up page
 * otherwise.
 */
package masih.vahida.privatewalkietalkie.extra.splash;

import app.shared.UiUpdateTask;

import app.connect.ConnectTimer;

import splashads.AdLoadCallback;
import splashads.ConsentFailureListener;
import splashads.ScanResult;
import splashads.StateSerializer;

import app.bridge.TaggedDelegate;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.inmobi.sdk.InMobiSdk;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_1;

import privacy.ConsentStore;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    public final String tag = "Splash Activity";
    public zzbmg interstitialAd;
    /**
     * Set once the load is requested, so repeated calls to loadInterstitialAd start only one load
     * and one countdown per activity instance.
     */
    public boolean adRequested = false;
    public final ConnectTimer countdown = new ConnectTimer(this);
    public ConsentForm consentForm;
    public ConsentInformation consentInfo;
    public boolean isLoading = false;
    public boolean skipConsent = false;

    /**
     * Finishes the splash right after starting the connecting screen, so it is removed from the
     * back stack.
     */
    public final void openConnecting() {
        startActivity(new Intent(this, ConnectingActivity.class));
        overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
        finish();
    }

    // A stored age group (MEM2, written by the wizard's age page) marks a finished set-up.
    public final void proceed() {
        countdown.cancel();
        // A missing MEM2 reads as 0, so a fresh install goes to the first set-up page.
        if (((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getInt("MEM2", 0) > 0) { openConnecting(); return; }
        startActivity(new Intent(this, First_Setting_Activity_1.class));
        finish();
    }

    public final void loadInterstitialAd() {
        if(!adRequested) {
            AdRequest req = new AdRequest.Builder().build();

            InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), req,
                    new AdLoadCallback(this, 0));

            countdown.start();
            adRequested = true;
        }
    }

    public final void requestConsent() {
        // With consent skipped (MEM7 true), no request is made and the connecting screen opens at
        // once.
        if(skipConsent) {
            openConnecting();
            return;
        }

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).build();

        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        // StateSerializer receives the success callback and ConsentFailureListener the failure
        // callback, both holding this activity.
        consentInfo.requestConsentInfoUpdate(this, params,
                new StateSerializer(this), new ConsentFailureListener(this));
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.splash);

        // Read first because the MEM6 check below depends on it.
        skipConsent = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getBoolean("MEM7", false);

        MobileAds.a(this, new ScanResult(this));

        if(!skipConsent && ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getBoolean("MEM6", false)) {
            AppLovinPrivacySettings.setDoNotSell(true, this);
            AppLovinPrivacySettings.setHasUserConsent(true, this);
            JSONObject consent = new JSONObject();
            try {
                consent.put("gdpr_consent_available", true);
                consent.put("gdpr", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject previous = ConsentStore.consent;
            // InMobi gets the update only if it is already initialized, but ConsentStore.consent
            // is replaced either way.
            if(InMobiSdk.isSDKInitialized()) InMobiSdk.updateGDPRConsent(consent);
            ConsentStore.consent = consent;

            requestConsent();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Every focus gain posts another task, so losing and regaining focus queues it again.
        if(hasFocus) new Handler().postDelayed(new UiUpdateTask(16, this), 1000);
    }
}
