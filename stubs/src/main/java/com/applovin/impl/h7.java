// Stand-in for AppLovin ad tracking: does nothing.
package com.applovin.impl;

public class h7 {
    public static void b(com.applovin.impl.sdk.k_2 sdk, String event, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
