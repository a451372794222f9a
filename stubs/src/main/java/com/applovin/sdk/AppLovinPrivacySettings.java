// Stand-in for the AppLovin privacy settings: keeps nothing.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setDoNotSell(boolean doNotSell, Context context) {
    }

    public static void setHasUserConsent(boolean hasConsent, Context context) {
    }
}
