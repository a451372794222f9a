/*
 * Emitter listener that reads gravity, text size, colour and text from four arguments, posts a
 * WarningTextUpdater built from them to the UI thread, and then calls the activity's vibrate with
 * 1000.
 */
package app.walkie.callbacks;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class WarningListener implements Emitter.Listener {
    public final MainActivity activity;

    public WarningListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        int gravity = (Integer) args[0];
        int textSize = (Integer) args[1];
        int color = (Integer) args[2];
        String text = (String) args[3];
        // The constructor takes colour, size, text, gravity, which is not the argument order
        // above.
        Runnable uiTask = new WarningTextUpdater(color, textSize, text, gravity);
        activity.runOnUiThread(uiTask);
        activity.vibrate(1000);
    }
}
