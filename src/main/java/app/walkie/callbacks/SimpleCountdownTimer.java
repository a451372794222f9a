/*
 * CountDownTimer with a caller-given duration and interval that does all its work in onFinish;
 * onTick is empty. Mode 0 clears the userListRequested flag. Any other mode hides the preview icon
 * and resets the connecting animation, which is visible with its overlay when online and hidden
 * when offline.
 */
package app.walkie.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class SimpleCountdownTimer extends CountDownTimer {
    public final int mode;

    /**
     * mode selects the finish action; the interval only sets how often the empty onTick runs.
     */
    public SimpleCountdownTimer(long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
    }

    private final void onTickSecondary(long millisUntilFinished) {}

    private final void onTickPrimary(long millisUntilFinished) {}

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0: {
                MainActivity.userListRequested = false;
                break;
            }
            default: {
                MainActivity.previewIcon.setVisibility(View.INVISIBLE);
                if (MainActivity.online) {
                    MainActivity.gifView.setBackgroundResource(R.drawable.talk_connecting);
                    MainActivity.gifView.setVisibility(View.VISIBLE);
                    MainActivity.overlayLayout.setVisibility(View.VISIBLE);
                } else {
                    MainActivity.gifView.setBackgroundResource(R.drawable.talk_connecting);
                    MainActivity.gifView.setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
