// Stand-in for an AdMob signal.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzetw {
    public zzetw(String signals, String key, Bundle extras) {
    }
}
