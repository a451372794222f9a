// Stand-in for Play Billing's Purchase: one owned purchase as its JSON; a() is the state (1 purchased, 2 pending), b() the SKUs.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exposes only the state and product IDs; Play Billing's Purchase also gives the purchase token,
 * order ID and acknowledged flag.
 */
public class Purchase {
    public final String json;
    public final String signature;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.c = new JSONObject(json);
    }

    public int a() {
        return c.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    public List<String> b() {
        List<String> skus = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        } else if (c.has("productId")) {
            skus.add(c.optString("productId"));
        }
        return skus;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + json;
    }
}
