/*
 * Background loop that posts UI work every 50 ms. Mode 0 pushes the current microphone level to
 * the background icon, and any other mode posts UiUpdateTask(1) to refresh the button states.
 */
package app.walkie.callbacks;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class UiPollingThread extends Thread {
    public final MainActivity activity;
    public final int mode;

    public UiPollingThread(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // The loop runs only while inChannel stays true. An interrupt is printed and the
                // loop keeps going, so only leaving the channel ends it.
                while (MainActivity.inChannel) {
                    activity.runOnUiThread(new BackgroundIconRunnable(MainActivity.micLevel));
                    try {
                        Thread.sleep(50L);
                    } catch (InterruptedException exception) {
                        exception.printStackTrace();
                    }
                }
            } break;
            default: {
                // This loop never ends on its own; interrupting the thread is the only way out.
                while (true) {
                    activity.runOnUiThread(new UiUpdateTask(1));
                    try {
                        Thread.sleep(50L);
                    } catch (InterruptedException exception) {
                        return;
                    }
                }
            }
        }
    }
}
