/*
 * Emitter listener that turns an event's first argument into an int and forwards it in an
 * IntValueTask, together with the listener itself and the tag 1, run on the activity's UI thread.
 */
package app.walkie.callbacks;

import io.socket.emitter.Emitter;

import app.tasks.IntValueTask;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class OnlineCountListener implements Emitter.Listener {
    /**
     * Activity whose runOnUiThread receives the task; fixed at construction.
     */
    public final MainActivity activity;

    public OnlineCountListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the online user count received from the socket on to the UI thread.
     */
    @Override
    public void call(Object... args) {
        // read the user count from socket
        final int count = (Integer) args[0];

        // Socket callbacks run off the main thread, so the value is posted to the UI thread.
        // args[0] must be a non-null Integer.
        activity.runOnUiThread(new IntValueTask(this, count, 1));
    }
}
