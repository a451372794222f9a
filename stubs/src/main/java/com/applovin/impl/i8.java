// Stand-in for AppLovin postbacks: sends nothing.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class i8 {
    public static void d(i8 owner, com.applovin.impl.sdk.network.e_2 request, AppLovinPostbackListener listener) {
    }
}
