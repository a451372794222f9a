package app.walkietalkie.callbacks;

import android.os.CountDownTimer;

import masih.vahida.privatewalkietalkie.extra.message.Send_Message_Activity;

/**
 * A one-second timer with a single tick. Mode 0 stops recording when it expires. Other modes count
 * secondsLeft down and restart recordTimer each second; for example, secondsLeft 3 stops
 * recording after three expiries.
 */
public final class RecordCountdownTimer extends CountDownTimer {
    public final Send_Message_Activity activity;
    public final int mode;

    public RecordCountdownTimer(Send_Message_Activity activity, int mode) {
        super(1000, 1000);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                Send_Message_Activity.stopRecording(this.activity);
                return;
            default:
                this.activity.secondsLeft = this.activity.secondsLeft - 1;
                if (this.activity.secondsLeft < 1) {
                    Send_Message_Activity.stopRecording(this.activity);
                } else {
                    this.activity.recordTimer.start();
                }
        }
    }
}
