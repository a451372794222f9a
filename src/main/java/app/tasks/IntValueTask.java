/*
 * Shows value as, for example, USERS: 12; it touches a view, so it must run on the main thread,
 * and owner and mode are not read.
 */
package app.tasks;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Mode 1 shows the number of online users on the main screen.
 */
public final class IntValueTask implements Runnable {
    public final Object owner;
    public final int value;
    public final int mode;

    public IntValueTask(Object owner, int value, int mode) {
        this.owner = owner;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MainActivity.usersCountText.setText("USERS: " + value);
    }
}
