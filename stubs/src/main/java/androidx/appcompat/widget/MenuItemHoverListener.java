// Stand-in for AppCompat's MenuItemHoverListener: told when the pointer enters or leaves a menu item.
package androidx.appcompat.widget;

import android.view.MenuItem;
import androidx.appcompat.view.menu.m_2;

public interface MenuItemHoverListener {

    void onItemHoverEnter(m_2 menu, MenuItem item);

    void onItemHoverExit(m_2 menu, MenuItem item);
}
