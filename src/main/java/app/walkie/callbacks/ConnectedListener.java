/*
 * Emitter listener that ignores whatever arguments the event carries and posts a mode-0
 * UiUpdateTask through the activity's runOnUiThread, so the update happens on the UI thread.
 */
package app.walkie.callbacks;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class ConnectedListener implements Emitter.Listener {
    public final MainActivity activity;

    public ConnectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        activity.runOnUiThread(new UiUpdateTask(0));
    }
}
