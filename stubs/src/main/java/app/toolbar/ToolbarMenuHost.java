// Stand-in for AppCompat's ToolbarActionBar as its menu callbacks see it: the Toolbar and the window callback (the object is an app.compat.ToolbarBar).
package app.toolbar;

import androidx.appcompat.widget.Toolbar;
import app.bar.ActionBarBase;
import app.compat.WindowCallback;

public abstract class ToolbarMenuHost extends ActionBarBase {
    public final Toolbar toolbar;
    public final WindowCallback windowCallback;

    protected ToolbarMenuHost(Toolbar toolbar, WindowCallback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }
}
