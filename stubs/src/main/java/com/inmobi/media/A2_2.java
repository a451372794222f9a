// Stand-in for InMobi internals: do nothing.
package com.inmobi.media;

import android.view.ViewGroup;

public class A2_2 {
    public static void a(A2_2 owner, ViewGroup parent, Bf view) {
    }
}
