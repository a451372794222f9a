// Stand-in for a library callback merged into ResultToastRunnable kind 1: receives code, level and bundle.
package lifecycle;

import android.os.Bundle;

public interface ActivityResizeCallback {
    void onActivityResized(int code, int level, Bundle bundle);
}
