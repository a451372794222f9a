// Stand-in for UMP's entry point: one consent-information object.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFO = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }
}
