// Stand-in for AppLovin web view loading: loads nothing.
package com.applovin.impl;

import android.webkit.WebView;

public class l8 {
    public static void d(WebView view, String url, q4_2 client) {
    }
}
