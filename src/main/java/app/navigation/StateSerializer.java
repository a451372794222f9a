/*
 * Single abstract method, so a lambda can serve as the listener.
 */
package app.navigation;

import android.view.MenuItem;

/**
 * Listener for the items of the navigation drawer's menu.
 */
public interface StateSerializer {
    boolean onNavigationItemSelected(MenuItem item);
}
