// Stand-in for InMobi internals: do nothing.
package com.inmobi.media;

import android.view.ViewGroup;

public class D8 {
    public static void a(D8 owner, J8 ad, ViewGroup parent) {
    }
}
