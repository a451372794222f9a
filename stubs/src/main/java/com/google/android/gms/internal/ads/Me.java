// Stand-in for an ExoPlayer utility check: always passes.
package com.google.android.gms.internal.ads;

public class Me {
    public static boolean v(Object value) {
        return true;
    }
}
