/*
 * Runnable, posted to the UI thread by WarningListener, that writes text, colour, size and a left
 * or right alignment into the static MainActivity.noticeText. It then shows the shared
 * TypedDelegate's target view if it is hidden and schedules a mode-11 DeferredTask ten seconds
 * later.
 */
package app.walkie.callbacks;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.config.TypedDelegate;
import app.shared.DeferredTask;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class WarningTextUpdater implements Runnable {
    public final String text;
    public final int color;
    public final int textSize;
    public final int gravity;

    public WarningTextUpdater(int color, int textSize, String text, int gravity) {
        this.text = text;
        this.color = color;
        this.textSize = textSize;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        MainActivity.noticeText.setText(this.text);
        // Adds a fully opaque alpha channel to the received RGB colour.
        MainActivity.noticeText.setTextColor(this.color - 16777216);
        MainActivity.noticeText.setTextSize(this.textSize);
        // Only 1 aligns left; every other value, including 0, aligns right.
        if (this.gravity == 1) {
            MainActivity.noticeText.setGravity(Gravity.LEFT);
        } else {
            MainActivity.noticeText.setGravity(Gravity.RIGHT);
        }
        TypedDelegate delegate = TypedDelegate.sharedInstance;
        TextView target = (TextView) delegate.target;
        // An already visible target gets no new DeferredTask, so repeated warnings within the ten
        // seconds queue only one.
        if (target != null && target.getVisibility() != View.VISIBLE) {
            target.setVisibility(View.VISIBLE);
            // new Handler() binds to the calling thread's looper, which is why this must run on a
            // looper thread such as the UI thread.
            new Handler().postDelayed(new DeferredTask(11, delegate), 10000L);
        }
    }
}
