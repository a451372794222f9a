// Stand-in for AppCompat's ToolbarActionBar: the Toolbar as the activity's action bar, showing the title.
package app.compat;

import androidx.appcompat.widget.Toolbar;
import app.toolbar.ToolbarMenuHost;

public class ToolbarBar extends ToolbarMenuHost {
    public final ToolbarBar menuCallback = this;

    public ToolbarBar(Toolbar toolbar, CharSequence title, WindowCallback windowCallback) {
        super(toolbar, windowCallback);
        toolbar.setTitle(title);
    }
}
