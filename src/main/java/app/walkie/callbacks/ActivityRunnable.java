/*
 * Runnable whose behaviour is fixed by a mode chosen at construction. Mode 0 shows a Yes/No
 * confirmation dialog. Any other mode advances the channel scan: it reads and writes
 * MainActivity's static channel state, then reposts itself through the activity's handler after
 * delayMs, so scanning repeats until scanToggle is unchecked.
 */
package app.walkie.callbacks;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.SystemClock;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class ActivityRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 for the dialog, every other value for channel scanning.
     */
    public final int mode;
    public final MainActivity activity;

    public ActivityRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Only indices 0 to 2 are filled and read; the last two slots stay null.
                String[] mess = new String[5];
                // languageMode 1 picks the English texts; any other value picks the Persian ones.
                if (MainActivity.languageMode == 1) {
                    mess[0] = "You are already a premium user. do you want to cancel your subscription?\n";
                    mess[1] = "Yes";
                    mess[2] = "No";
                } else {
                    mess[0] = "شما در حال حاظر از نسخه ارتقا یافته استفاده می کنید. آیا مایلید که اشتراک خود را لغو کنید؟";
                    mess[1] = "بله";
                    mess[2] = "خیر";
                }
                // The positive button's listener is handed this runnable along with code 7, while
                // the negative button's listener gets only code 9.
                new AlertDialog.Builder(this.activity).setTitle("").setMessage(mess[0]).setPositiveButton(mess[1], new dialogs.ClickListener(7, this)).setNegativeButton(mess[2], new app.dialogs.ActionClickListener(9)).show();
                return;
            default:
                // Channel scan: step to the next channel and reschedule this runnable.
                if (MainActivity.scanToggle.isChecked()) {
                    MainActivity.playSound(5);
                    MainActivity.channelNumber++;
                    // Channels wrap from maxChannel back to 1. For example, with 10 channels,
                    // channel 10 steps to channel 1.
                    if (MainActivity.channelNumber > MainActivity.maxChannel) {
                        MainActivity.channelNumber = 1;
                    }
                    MainActivity.channelJoined = true;
                    MainActivity.counterText.setText(MainActivity.getCounterText());
                    MainActivity.sendConnect();
                    // The activity's shared runnable, not necessarily this instance, is removed
                    // and reposted, so it has exactly one pending post after each step.
                    Handler handler = this.activity.handler;
                    ActivityRunnable runnable = this.activity.activityRunnable;
                    handler.removeCallbacks(runnable);
                    // postAtTime expects an uptime timestamp, so adding delayMs to uptimeMillis
                    // schedules the next step; for example, delayMs 3000 fires three seconds of
                    // uptime later.
                    handler.postAtTime(runnable, SystemClock.uptimeMillis() + this.activity.delayMs);
                    return;
                }
                // With scanning off nothing is reposted, which ends the loop.
                return;
        }
    }
}
