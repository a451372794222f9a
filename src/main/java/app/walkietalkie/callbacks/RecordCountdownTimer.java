package app.walkietalkie.callbacks;

import android.os.CountDownTimer;

import masih.vahida.privatewalkietalkie.extra.message.Send_Message_Activity;

/**
 * A one-second timer with a single tick. Mode 0 stops recording when it expires. Other modes count
 * maxDuration down and restart recordTimerListener each second; for example, maxDuration 3 stops
 * recording after three expiries.
 */
public final class RecordCountdownTimer extends CountDownTimer {
    public final Send_Message_Activity activity;
    public final int mode;

    public RecordCountdownTimer(Send_Message_Activity activity, int i) {
        super(1000, 1000);
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onTick(long j) {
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
                this.activity.maxDuration = this.activity.maxDuration - 1;
                if (this.activity.maxDuration < 1) {
                    Send_Message_Activity.stopRecording(this.activity);
                } else {
                    this.activity.recordTimerListener.start();
                }
        }
    }
}
