package app.walkie.callbacks;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class UiResetListener implements Emitter.Listener {
    public final MainActivity activity;

    public UiResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        UiUpdateTask task = new UiUpdateTask(0);
        activity.runOnUiThread(task);
    }
}
