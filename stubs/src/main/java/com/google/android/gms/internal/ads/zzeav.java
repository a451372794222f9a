// Stand-in for an AdMob ad-dictionary result.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class zzeav {
    public zzeav(JSONObject json, zzbux info) {
    }
}
