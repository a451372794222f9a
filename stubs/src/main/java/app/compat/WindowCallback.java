// Stand-in for AppCompat's window callback wrapper: holds the toolbar action bar that answers its menu panel; panel events need nothing here.
package app.compat;

import androidx.appcompat.view.menu.MenuBuilder;

public class WindowCallback {
    public ToolbarBar toolbarCallback;

    public void onPanelClosed(int featureId, MenuBuilder menu) {
    }

    public boolean onMenuOpened(int featureId, MenuBuilder menu) {
        return true;
    }
}
