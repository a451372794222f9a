/*
 * The static instance is a shared slot; view must be assigned before showLockedMessage, and the
 * constructor's flag is ignored.
 */
package app.holder;

import android.view.View;

/**
 * Holds the "someone else is talking" notice of the main screen (kind 12) and shows it on demand.
 */
public final class SharedHolder {
    public static SharedHolder instance;
    public final int kind;
    public View view;

    public SharedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public final void showLockedMessage() {
        view.setVisibility(View.VISIBLE);
    }
}
