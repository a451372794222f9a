/*
 * Hides whichever view was tapped, so one instance can serve any notice; mode never changes that.
 */
package app.notice;

import android.view.View;

/**
 * A tap on a notice of the main screen hides it.
 */
public final class NoticeClickListener implements View.OnClickListener {
    public final int mode;

    public NoticeClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        v.setVisibility(View.GONE);
    }
}
