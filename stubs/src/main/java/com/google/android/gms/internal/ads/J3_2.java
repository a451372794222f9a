// Stand-in for an AdMob web view start-up callback: ignores the result.
package com.google.android.gms.internal.ads;

import app.webkit.StartUpResult;

public class J3_2 {
    public void onSuccess(StartUpResult result) {
    }
}
