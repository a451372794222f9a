/*
 * CountDownTimer whose duration and finish behaviour are both selected by mode, each mode driving
 * different static UI and socket state in MainActivity. Mode 0 clears the receiving display. Mode
 * 1 resets the push-to-talk seconds counter, and mode 2 advances it. Mode 3 counts down an
 * invitation and then sends private channel requests. Mode 4 and higher return to channel one when
 * online. Ticks fire every second, and only mode 3 uses them, to show the seconds left.
 */
package app.walkie.callbacks;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import java.util.ArrayList;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.json.JSONArray;

public final class ModeCountdownTimer extends CountDownTimer {
    public final int mode;
    public final MainActivity activity;

    public ModeCountdownTimer(MainActivity activity, int mode) {
        // The duration comes from a static helper because the super call must be the first
        // statement; the tick interval is fixed at one second.
        super(millisInFuture(mode), 1000L);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Example: mode 3 gives 60000 ms, which is sixty one-second ticks; mode 0, negative modes and
     * modes above 4 fall back to 1200 ms.
     */
    private static long millisInFuture(int mode) {
        long delay;
        switch (mode) {
            case 1: {
                delay = 4000L;
                break;
            }
            case 2: {
                delay = 1000L;
                break;
            }
            case 3: {
                delay = 60000L;
                break;
            }
            case 4: {
                delay = 30000L;
                break;
            }
            default: {
                delay = 1200L;
                break;
            }
        }
        return delay;
    }

    private final void onTickDelayed(long millisUntilFinished) {}

    private final void onTickFull(long millisUntilFinished) {}

    private final void onTickHalf(long millisUntilFinished) {}

    private final void onTickIdle(long millisUntilFinished) {}

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0: {
                // Acts only while still receiving, so finishing after reception has already ended
                // changes nothing.
                if (MainActivity.receiving) {
                    MainActivity.receiving = false;
                    MainActivity.nameText.setText("");
                    MainActivity.codeText.setText("");
                    MainActivity.channelTabButton.setTextColor(Color.WHITE);
                    MainActivity.signalIcon.setVisibility(View.INVISIBLE);
                    MainActivity.statusIcon.setVisibility(View.INVISIBLE);
                    MainActivity.playSound(4);
                    this.activity.runOnUiThread(new BackgroundIconRunnable(0));
                    MainActivity.talkerId = "";
                    MainActivity.previewIcon.setVisibility(View.INVISIBLE);
                    // Online shows the connecting animation and the overlay; offline sets the same
                    // drawable but keeps it hidden.
                    if (MainActivity.online) {
                        MainActivity.gifView.setBackgroundResource(R.drawable.talk_connecting);
                        MainActivity.gifView.setVisibility(View.VISIBLE);
                        MainActivity.overlayLayout.setVisibility(View.VISIBLE);
                    } else {
                        MainActivity.gifView.setBackgroundResource(R.drawable.talk_connecting);
                        MainActivity.gifView.setVisibility(View.INVISIBLE);
                    }
                    MainActivity.avatarPreview.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 1: {
                // Cancels the activity's shared countdownTimer, which need not be this instance.
                CountDownTimer countDownTimer = this.activity.countdownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                MainActivity.pttSeconds = 0;
                MainActivity.pttTimerText.setText("");
                this.activity.countdownStarted = false;
                break;
            }
            case 2: {
                // For channels above 50 or in private mode, the counter neither advances nor
                // restarts the timer.
                if (MainActivity.channelNumber > 50 || MainActivity.privateMode) {
                    break;
                }
                // Each finish adds one second and restarts the activity's countdownTimer. With
                // maxPttSeconds 30 the label goes 29, 28, down to 0 SEC, and the next finish
                // resets the counter and stops streaming.
                if (MainActivity.pttSeconds < MainActivity.maxPttSeconds) {
                    ++MainActivity.pttSeconds;
                    CountDownTimer talkTimer = this.activity.countdownTimer;
                    if (talkTimer != null) {
                        talkTimer.start();
                    }
                    MainActivity.pttTimerText.setText(MainActivity.maxPttSeconds - MainActivity.pttSeconds + " SEC  ");
                    break;
                }
                MainActivity.pttSeconds = 0;
                MainActivity.pttTimerText.setText(" ");
                try {
                    // Always raises a NullPointerException, so the reset below runs.
                    throw null;
                }
                catch (Exception ex) {
                    this.activity.stopStreaming();
                    MainActivity.pttAudioButton.setBackgroundResource(R.drawable.ptt_audio);
                    MainActivity.pttVideoButton.setBackgroundResource(R.drawable.ptt_video);
                    MainActivity.ready = false;
                    MainActivity.ended = false;
                    break;
                }
            }
            case 3: {
                // With users selected, two requests go out: usersJson flagged true, then
                // privateChannelUsers flagged false. With none selected, sendPrivateChannelRequest
                // is called instead.
                if (this.activity.usersJson.length() > 0) {
                    MainActivity.pendingRequest = true;
                    MainActivity.socket.emit("private-channel-request", MainActivity.userName, MainActivity.deviceId, this.activity.usersJson, true);
                    // Stops listening for invitation results before the invitation dialog is
                    // dismissed.
                    MainActivity.socket.off("receive-invitation-result");
                    this.activity.invitationDialog.dismiss();
                    CountDownTimer channelTimer = this.activity.channelTimer;
                    if (channelTimer != null) {
                        channelTimer.cancel();
                    }
                    // privateChannelUsers is an ArrayList, so it is copied element by element into
                    // a JSONArray for the second request.
                    final JSONArray array = new JSONArray();
                    ArrayList invitedUsers = MainActivity.privateChannelUsers;
                    for (int i = 0; i < invitedUsers.size(); ++i) {
                        array.put(invitedUsers.get(i));
                    }
                    MainActivity.socket.emit("private-channel-request", MainActivity.userName, MainActivity.deviceId, array, false);
                    break;
                }
                this.activity.sendPrivateChannelRequest();
                break;
            }
            default: {
                if (MainActivity.online) {
                    this.activity.returnToChannelOne();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                // Integer division rounds down; for example, 59999 ms left shows 59.
                this.activity.inviteCountText.setText("" + millisUntilFinished / 1000L);
                break;
            // Modes above 3 ignore ticks.
            default:
                return;
        }
    }
}
