/*
 * On the timer event, starts the activity's reset countdown, but only while online on a channel
 * above 50. The event's arguments are ignored, and a null timer is skipped.
 */
package app.walkie.callbacks;

import android.os.CountDownTimer;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class TimerStartListener implements Emitter.Listener {
    public final MainActivity activity;

    public TimerStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        if (MainActivity.online && MainActivity.channelNumber > 50) {
            CountDownTimer timer = activity.resetTimer;
            if (timer != null) {
                timer.start();
            }
        }
    }
}
