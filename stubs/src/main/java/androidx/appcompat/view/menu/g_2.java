// Stand-in for AppCompat's cascading menu popup: its handler and its list of open menus.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class g_2 {
    public final Handler g = new Handler(Looper.getMainLooper());
    public final ArrayList<Object> i = new ArrayList<>();
}
