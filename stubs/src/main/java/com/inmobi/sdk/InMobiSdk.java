// Stand-in for the InMobi SDK: never initialised here.
package com.inmobi.sdk;

import org.json.JSONObject;

public class InMobiSdk {
    public static boolean isSDKInitialized() {
        return false;
    }

    public static void updateGDPRConsent(JSONObject consent) {
    }
}
