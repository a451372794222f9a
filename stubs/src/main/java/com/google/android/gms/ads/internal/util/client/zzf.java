// Stand-in for AdMob client utilities: an empty JSON object and no digest.
package com.google.android.gms.ads.internal.util.client;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class zzf {
    public JSONObject k(Bundle bundle) throws JSONException {
        return new JSONObject();
    }

    public static String d(String text, String algorithm) {
        return null;
    }
}
