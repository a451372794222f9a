// Stand-in for AppCompatDelegate: holds the activity's action bar; a theme with a window action bar gives a DecorBar.
package app.compat;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;
import app.bar.ActionBarBase;

public class ActivityDelegate {
    public final Object host;
    public CharSequence title;
    public ActionBarBase actionBar;
    public MenuInflater menuInflater;
    public final WindowCallback windowCallback = new WindowCallback();

    public ActivityDelegate(Object host) {
        this.host = host;
    }

    public void ensureDecor() {
        if (actionBar == null && host instanceof Activity activity && activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            actionBar = new DecorBar();
        }
    }

    public void invalidateMenu() {
        if (host instanceof Activity activity) {
            activity.invalidateOptionsMenu();
        }
    }
}
