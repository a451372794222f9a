// Stand-in for the AppLovin MAX banner: does nothing.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void l(MaxAdViewImpl owner, a_2.a_3 ad, com.applovin.impl.i_2 listener) {
    }
}
