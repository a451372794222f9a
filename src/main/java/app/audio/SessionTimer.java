/*
 * Two countdowns owned by a StreamingWorker: the press timer cuts an over-long talk and the
 * release timer ends the short tail recording. Both fix their length when constructed.
 */
package app.audio;

import android.os.CountDownTimer;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Mode 0 is the hold limit (maxPttSeconds): past it the talk is cut and the punishment notice is
 * shown for punishSeconds (public channels only). Mode 1 is the short tail recorded after release.
 */
public final class SessionTimer extends CountDownTimer {
    public final StreamingWorker worker;
    public final int mode;

    public SessionTimer(StreamingWorker worker, int mode) {
        // Length is fixed at construction, e.g. maxPttSeconds 30 gives 30000 ms, so a changed
        // limit needs a new timer, as ConfigApplyTask builds.
        super(mode == 0 ? MainActivity.maxPttSeconds * 1000L : 200L, 1000L);
        this.worker = worker;
        this.mode = mode;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (mode != 0) {
            worker.active = false;
        } else if (MainActivity.channelNumber <= 50 && !MainActivity.privateMode && MainActivity.inChannel) {
            worker.activity.stopStreaming();
            worker.activity.postUiUpdate(3);
            MainActivity.holdLimitText.postDelayed(worker.callback, MainActivity.punishSeconds * 1000L);
        }
    }
}
