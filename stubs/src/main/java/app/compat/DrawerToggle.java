// Stand-in for AppCompat's ActionBarDrawerToggle: a tap on the Toolbar's icon opens or closes the start drawer; the icon turns into an arrow while it is open.
package app.compat;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import app.drawable.ArrowDrawable;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final ToggleDelegate delegate;
    public final ArrowDrawable arrowDrawable;
    public int openDescription;
    public int closeDescription;
    public boolean warnedNoIndicator;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        delegate = new ToggleDelegate(toolbar);
        arrowDrawable = new ArrowDrawable(toolbar.getContext());
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = drawerLayout.f(Gravity.START);
            if (drawer != null && DrawerLayout.n(drawer)) {
                drawerLayout.c(drawer, true);
            } else if (drawer != null) {
                drawerLayout.openDrawer(drawer);
            }
        });
    }

    /**
     * Only open and close move the arrow, straight to 1 or 0; AppCompat's toggle also follows the
     * drawer as it slides.
     */
    public void setPosition(float position) {
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1.0f);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0.0f);
    }
}
