// Stand-in for AndroidX's OnApplyWindowInsetsListener: applies insets to a view.
package N;

import android.view.View;

public interface x_2 {
    A0_2 f(View view, A0_2 insets);
}
