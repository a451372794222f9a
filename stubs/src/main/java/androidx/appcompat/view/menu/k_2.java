// Stand-in for AppCompat's MenuBuilder.Callback: told when an item of a menu is picked.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public interface k_2 {

    boolean onMenuItemSelected(m_2 menu, MenuItem item);

    void onMenuModeChange(m_2 menu);
}
