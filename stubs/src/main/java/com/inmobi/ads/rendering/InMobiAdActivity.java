// Stand-in for the InMobi ad screen: handles nothing.
package com.inmobi.ads.rendering;

import android.view.MotionEvent;
import android.view.View;

/**
 * A plain class here, unlike InMobi's, which is an Activity.
 */
public class InMobiAdActivity {
    public static void a(InMobiAdActivity activity) {
    }

    public static boolean a(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean b(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean c(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean d(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }
}
