// Stand-in for AndroidX DrawerLayout: a FrameLayout whose child with a left/right (start/end) layout_gravity is a drawer, GONE while closed and VISIBLE while open; content is dimmed and a tap beside an open drawer closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {

        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    private final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0
                : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & (Gravity.LEFT | Gravity.RIGHT);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) {
            // Closed drawers are made GONE and take no layout space, where AndroidX DrawerLayout
            // keeps them laid out past the edge and slides them in.
            child.setVisibility(GONE);
        }
    }

    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    public View f(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & (Gravity.LEFT | Gravity.RIGHT);
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (side(child) != 0 && side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    public static boolean n(View drawer) {
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public int i(View drawer) {
        return 0;
    }

    /**
     * The drawer appears at once with no slide, unlike AndroidX, which animates it in.
     */
    public void openDrawer(View drawer) {
        if (!n(drawer)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    /**
     * The animate flag is ignored and the drawer vanishes at once, where AndroidX slides it out
     * when the flag is true.
     */
    public void c(View drawer, boolean animate) {
        if (n(drawer)) {
            drawer.setVisibility(GONE);
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    public void d() {
        for (int n = 0; n < getChildCount(); n++) {
            if (side(getChildAt(n)) != 0) {
                c(getChildAt(n), true);
            }
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean invalidated = super.drawChild(canvas, child, drawingTime);
        if (side(child) == 0 && (n(f(Gravity.LEFT)) || n(f(Gravity.RIGHT)))) {
            canvas.drawColor(0x99000000);
        }
        return invalidated;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int n = 0; n < getChildCount(); n++) {
                View child = getChildAt(n);
                if (side(child) != 0 && n(child) && (event.getX() < child.getLeft() || event.getX() >= child.getRight())) {
                    d();
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
