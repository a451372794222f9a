package app.walkie.callbacks;

import android.os.CountDownTimer;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Mode 0 ends the talk lock when it finishes. Any other mode restores the talk button after the
 * overlay.
 */
public final class SimpleCountdownTimer extends CountDownTimer {
    public final int mode;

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
                // The talk button is made visible again only when online; otherwise it stays
                // hidden.
                MainActivity.previewIcon.setVisibility(4);
                if (MainActivity.online) {
                    MainActivity.gifView.setBackgroundResource(2131165613);
                    MainActivity.gifView.setVisibility(0);
                    MainActivity.overlayLayout.setVisibility(0);
                } else {
                    MainActivity.gifView.setBackgroundResource(2131165613);
                    MainActivity.gifView.setVisibility(4);
                }
                break;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
