// Stand-in for AndroidX's AccessibilityViewCommand: performs an action on a view.
package O;

import android.view.View;

public interface r_2 {
    boolean e(View view);
}
