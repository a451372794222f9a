// Stand-in for Play Billing's SkuDetails: one SKU of the store as its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String json;
    public final JSONObject b;

    /**
     * An empty productId or type is accepted here, where Play Billing throws.
     */
    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.b = new JSONObject(json);
    }

    public String a() {
        return b.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}
