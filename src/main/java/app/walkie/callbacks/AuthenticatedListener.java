/*
 * Reacts to the socket's authentication event by sending app info, then the connect request, and
 * finally stopping any pending reset timer.
 */
package app.walkie.callbacks;

import android.os.CountDownTimer;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class AuthenticatedListener implements Emitter.Listener {
    public final MainActivity activity;

    public AuthenticatedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        MainActivity.sendAppInfo();
        MainActivity.sendConnect();
        // The timer may not exist yet, so it is checked for null before cancelling.
        CountDownTimer timer = activity.resetTimer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
