// Stand-in for AppLovin ad view helpers: do nothing.
package com.applovin.impl;

import android.view.View;

import java.util.List;

public class c4_2 {
    public static void a(c4_2 owner, String url, Runnable done) {
    }

    public static void g(c4_2 owner, View view, List views) {
    }
}
