// Stand-in for the AdMob query-info task input.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;

public class zzo {
    public Context c;
}
