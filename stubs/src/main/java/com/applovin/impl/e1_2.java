// Stand-in for AppLovin ad loading: does nothing.
package com.applovin.impl;

import java.util.List;

public class e1_2 {
    public static void a(e1_2 owner, List ads, Object callback) {
    }

    public static void b(e1_2 owner, com.applovin.impl.sdk.ad.b_2 ad, Object callback) {
    }
}
