// Stand-in for Play Billing's bundle helpers: reads RESPONSE_CODE / DEBUG_MESSAGE, writes the library version, logs nothing.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import app.billing.BillingResponse;

public final class zze {
    public static final int a = 0;

    public static int a(Bundle bundle, String tag) {
        if (bundle == null) return 6;
        Object code = bundle.get("RESPONSE_CODE");
        return code instanceof Integer ? (Integer) code : code == null ? 0 : 6;
    }

    public static void b(String version, long id, Bundle extras) {
        extras.putString("playBillingLibraryVersion", version);
    }

    public static BillingResponse c(Intent intent, String tag) {
        if (intent == null) return new BillingResponse(6, "An internal error occurred.");
        return new BillingResponse(a(intent.getExtras(), tag), d(intent.getExtras(), tag));
    }

    public static String d(Bundle bundle, String tag) {
        if (bundle == null) return "";
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }

    public static void e(String tag, String message) {
    }

    public static Bundle f(BillingResponse result, int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", result.responseCode);
        bundle.putString("DEBUG_MESSAGE", result.debugMessage);
        return bundle;
    }
}
