// Stand-in for AndroidX's ViewCompat: dispatching insets does nothing here.
package N;

import android.view.View;

public final class Y_2 {
    public static void b(View view, A0_2 insets) {
    }
}
