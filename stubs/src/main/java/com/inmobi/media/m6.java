// Stand-in for InMobi internals: do nothing.
package com.inmobi.media;

import android.content.Context;

public class m6 {
    public static void a(m6 owner, ec value, Context context) {
    }
}
