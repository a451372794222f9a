// Stand-in for the AdMob click attribution owner.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzcmi {
    public Context a;
    public zzbtt h;
    public zzbtt i;
}
