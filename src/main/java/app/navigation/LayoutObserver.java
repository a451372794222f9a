/*
 * Waits for the first global layout in which the root layout's parent has a real size, then copies
 * that size into TypedDelegate's static fields.
 */
package app.navigation;

import android.view.View;
import android.view.ViewTreeObserver;

import app.config.TypedDelegate;
import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Mode 1: once the main screen has been laid out, records the size it got (TypedDelegate's base
 * size for the design canvas) and stops listening.
 */
public final class LayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final MainActivity activity;

    public LayoutObserver(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        View parent = (View) activity.rootLayout.getParent();
        // Early layout passes can report 0 by 0; those are skipped and the listener stays
        // attached.
        if (parent.getWidth() > 0 && parent.getHeight() > 0) {
            // Removing itself means later layout passes never overwrite the recorded base size.
            activity.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            TypedDelegate.baseWidth = parent.getWidth();
            TypedDelegate.baseHeight = parent.getHeight();
        }
    }
}
