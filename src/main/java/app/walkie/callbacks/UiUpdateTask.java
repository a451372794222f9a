/*
 * Small UI job selected by mode. Mode 0 marks connecting once online. Mode 1 sets the power,
 * invite and message button images from connection and channel state. Mode 2 runs emoji setup
 * inside a trace section, and any other mode only increments a counter. DEFAULT_TASK is a shared
 * instance with mode 3, which takes the default branch.
 */
package app.walkie.callbacks;

import android.os.Trace;

import com.google.android.gms.internal.measurement.zzkm;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class UiUpdateTask implements Runnable {
    public final int mode;
    public static final UiUpdateTask DEFAULT_TASK = new UiUpdateTask(3);

    public UiUpdateTask(int mode) {
        this.mode = mode;
    }
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                if (MainActivity.online && !MainActivity.connecting) {
                    MainActivity.connecting = true;
                }
            } break;
            case 1: {
                // The refresh button shows power_off while a user list request is pending, while
                // offline, or while scanning.
                if (MainActivity.userListRequested || !MainActivity.online || MainActivity.scanToggle.isChecked()) {
                    MainActivity.refreshButton.setBackgroundResource(R.drawable.power_off);
                } else {
                    MainActivity.refreshButton.setBackgroundResource(R.drawable.power_on);
                }
                try {
                    // Invite is enabled only on channels up to 50, and message whenever
                    // private-channel users exist. Both need the app online with no list request
                    // pending. An exception here leaves the images as they were.
                    if (MainActivity.privateChannelUsers.size() > 0 && MainActivity.online && !MainActivity.userListRequested) {
                        if (MainActivity.channelNumber <= 50) {
                            MainActivity.inviteButton.setBackgroundResource(R.drawable.action_on);
                        } else {
                            MainActivity.inviteButton.setBackgroundResource(R.drawable.action_off);
                        }
                        MainActivity.messageButton.setBackgroundResource(R.drawable.action_on);
                    } else {
                        MainActivity.inviteButton.setBackgroundResource(R.drawable.action_off);
                        MainActivity.messageButton.setBackgroundResource(R.drawable.action_off);
                    }
                } catch (Exception ignored) {
                }

            } break;
            case 2: {
                // Loads the emoji font once the emoji support has been configured.
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (e0.i_2.k != null) {
                        e0.i_2.a().c();
                    }
                } finally {
                    Trace.endSection();
                }
            }
            break;
            default: {
                // Reached by DEFAULT_TASK and by any mode above 2. The counter is incremented
                // atomically, and nothing else happens.
                zzkm.h.incrementAndGet();
            }
        }
    }
}
