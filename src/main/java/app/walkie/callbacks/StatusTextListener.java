/*
 * Stores the banner text from the status event and posts StatusTextUpdater to restyle the marquee
 * on the UI thread.
 */
package app.walkie.callbacks;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class StatusTextListener implements Emitter.Listener {
    public final MainActivity activity;

    public StatusTextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        int align = (Integer) args[0];
        int sizeSp = (Integer) args[1];
        int colorRgb = (Integer) args[2];
        MainActivity.bannerText = (String) args[3];
        // The arguments arrive as align, size, colour, text, but the constructor takes colour,
        // size, gravity, text.
        Runnable uiTask = new StatusTextUpdater(colorRgb, sizeSp, align, (String) args[3]);
        activity.runOnUiThread(uiTask);
    }
}
