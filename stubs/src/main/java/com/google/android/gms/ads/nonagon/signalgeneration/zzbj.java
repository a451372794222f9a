// Stand-in for the AdMob signal response.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.JsonReader;

public class zzbj {
    public String b;
    public String c;

    public zzbj(JsonReader reader, Object request) {
    }
}
