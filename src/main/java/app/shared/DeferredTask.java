/*
 * Hides the delegate's target whatever the mode; target must hold a View, or the cast throws
 * ClassCastException.
 */
package app.shared;

import android.view.View;

import app.config.TypedDelegate;

/**
 * Mode 11 hides the server's warning notice again (posted 10 s after it is shown).
 */
public final class DeferredTask implements Runnable {
    public final int mode;
    public final TypedDelegate delegate;

    public DeferredTask(int mode, TypedDelegate delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        ((View) delegate.target).setVisibility(View.GONE);
    }
}
