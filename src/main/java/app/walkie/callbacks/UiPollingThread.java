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
        int mode = this.mode;
        switch (mode) {
            case 0: {
                while (MainActivity.inChannel) {
                    BackgroundIconRunnable task = new BackgroundIconRunnable(MainActivity.micLevel);
                    activity.runOnUiThread(task);
                    try {
                        Thread.sleep(50L);
                    } catch (InterruptedException exception) {
                        exception.printStackTrace();
                    }
                }
            } break;
            default: {
                while (true) {
                    UiUpdateTask task = new UiUpdateTask(1);
                    activity.runOnUiThread(task);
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
