// Stand-in for the AdMob query-info callback.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzp {
}
