/*
 * Makes one of five static notice views visible, picked by index; mode is stored but not checked.
 */
package app.tasks;

import android.view.View;
import android.widget.TextView;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Mode 2 shows a notice of the main screen: 0 busy, 1 someone was sooner, 2 network error,
 * 3 hold limit, 4 audio error (the numbering of their NoticeClickListeners).
 */
public final class IndexedRunnable implements Runnable {
    public final MainActivity activity;
    public final int index;
    public final int mode;

    public IndexedRunnable(MainActivity activity, int index, int mode) {
        this.activity = activity;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Built on each run, so it always reads the current static views; the order here defines
        // the numbering callers post.
        TextView[] notices = {MainActivity.busyText, MainActivity.earlyPttText, MainActivity.networkErrorText,
                MainActivity.holdLimitText, MainActivity.audioErrorText};
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        notices[index].setVisibility(View.VISIBLE);
    }
}
