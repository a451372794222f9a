// Stand-in for the AppLovin MAX full-screen ad: its listener (b_2) does nothing.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.z2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public static void a(b_2 owner, z2_2 ad, MaxAd maxAd) {
        }

        public static void b(b_2 owner, String adUnitId, MaxError error) {
        }
    }
}
