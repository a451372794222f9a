// Stand-in for AppCompat's toolbar drawer-toggle delegate: puts the toggle's icon on the Toolbar.
package app.compat;

import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.Toolbar;

public class ToggleDelegate {
    final Toolbar toolbar;

    public ToggleDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean isNavigationVisible() {
        return true;
    }

    /**
     * A description of 0 clears it, where AppCompat restores the Toolbar's default description.
     */
    public void setNavigationIcon(Drawable icon, int description) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(description);
    }
}
