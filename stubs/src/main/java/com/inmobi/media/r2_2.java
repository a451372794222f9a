// Stand-in for InMobi internals: do nothing.
package com.inmobi.media;

import android.os.Handler;

public class r2_2 {
    public static void a(l2 value, r2_2 owner, Handler handler) {
    }
}
