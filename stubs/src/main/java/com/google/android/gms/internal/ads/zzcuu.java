// Stand-in for an AdMob request configuration.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzcuu {
    public Bundle a;
    public Bundle b;
}
