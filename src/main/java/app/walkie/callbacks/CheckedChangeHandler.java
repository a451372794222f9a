/*
 * Reacts to the scan toggle by starting or cancelling the activity's delayed polling task, and
 * does so only while online and outside a channel.
 */
package app.walkie.callbacks;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.CompoundButton;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity mainActivity;

    public CheckedChangeHandler(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ActivityRunnable pollTask = mainActivity.activityRunnable;
        Handler handler = mainActivity.handler;
        if (MainActivity.online && !MainActivity.inChannel) {
            // Channels above 50 cannot be scanned. Polling stops, the toggle is unchecked and the
            // user is asked to confirm leaving the channel.
            if (MainActivity.channelNumber > 50) {
                handler.removeCallbacks(pollTask);
                MainActivity.scanToggle.setChecked(false);
                mainActivity.confirmLeaveChannel();
                return;
            }
            if (compoundButton.isChecked()) {
                if (MainActivity.channelNumber <= MainActivity.maxChannel) {
                    // Removing the task first keeps at most one poll pending. The new poll then
                    // fires delayMs after the current uptime.
                    handler.removeCallbacks(pollTask);
                    handler.postAtTime(pollTask, SystemClock.uptimeMillis() + mainActivity.delayMs);
                } else {
                    // Unchecking from inside the listener calls it again with false, and that call
                    // only cancels polling. setChecked notifies only on a real change, so this
                    // does not loop.
                    MainActivity.scanToggle.setChecked(false);
                }
            } else {
                handler.removeCallbacks(pollTask);
                MainActivity.scanToggle.setChecked(false);
            }
        }
    }
}
