package app.walkie.callbacks;

import android.os.Trace;

import com.google.android.gms.internal.measurement.zzkm;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class UiUpdateTask implements Runnable {
    public final int mode;
    public static final UiUpdateTask DEFAULT_TASK = new UiUpdateTask(3);

    public UiUpdateTask(int mode) {
        this.mode = mode;
    }
    @Override
    public final void run() {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                if (MainActivity.online && !MainActivity.connecting) {
                    MainActivity.connecting = true;
                }
            } break;
            case 1: {
                if (MainActivity.userListRequested || !MainActivity.online || MainActivity.scanToggle.isChecked()) {
                    MainActivity.refreshButton.setBackgroundResource(2131165630);
                } else {
                    MainActivity.refreshButton.setBackgroundResource(2131165629);
                }
                try {
                    if (MainActivity.privateChannelUsers.size() > 0 && MainActivity.online && !MainActivity.userListRequested) {
                        if (MainActivity.channelNumber <= 50) {
                            MainActivity.inviteButton.setBackgroundResource(2131165620);
                        } else {
                            MainActivity.inviteButton.setBackgroundResource(2131165621);
                        }
                        MainActivity.messageButton.setBackgroundResource(2131165620);
                    } else {
                        MainActivity.inviteButton.setBackgroundResource(2131165621);
                        MainActivity.messageButton.setBackgroundResource(2131165621);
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
                zzkm.h.incrementAndGet();
            }
        }
    }
}
