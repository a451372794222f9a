// Stand-in for AppCompatActivity: a plain Activity that keeps an ActivityDelegate for its action bar.
package app.compat;

import android.app.Activity;

public class BaseActivity extends Activity {
    private ActivityDelegate delegate;

    public ActivityDelegate getActivityDelegate() {
        if (delegate == null) {
            delegate = new ActivityDelegate(this);
        }
        return delegate;
    }
}
