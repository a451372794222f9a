/*
 * Emitter listener for byte payloads: it inflates only the third argument through
 * MainActivity.inflate and posts the result to the UI thread in a mode-18 UiUpdateTask. After that
 * it restarts the activity's tickTimer, so the timer measures time since the last payload.
 */
package app.walkie.callbacks;

import android.os.CountDownTimer;

import io.socket.emitter.Emitter;

import app.shared.UiUpdateTask;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class VideoFrameListener implements Emitter.Listener {
    public final MainActivity activity;

    public VideoFrameListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Decodes byte data received from the server and hands it to the UI thread.
     */
    @Override
    public void call(Object... args) {
        // args[2] must be a byte[]; any other type throws ClassCastException before the UI task is
        // queued.
        byte[] data = MainActivity.inflate((byte[]) args[2]);

        // Views are touched only inside the posted task; this method just hands over the inflated
        // array.
        activity.runOnUiThread(new UiUpdateTask(18, data));

        // Restart the timer, if it exists
        CountDownTimer timer = activity.tickTimer;
        // The timer is restarted on every packet, so it only runs out after a quiet period.
        if (timer != null) {
            // cancel() clears the running countdown first, so start() begins one fresh countdown
            // from the full length instead of running alongside the old one.
            timer.cancel();
            timer.start();
        }
    }
}
