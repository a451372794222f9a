package app.walkie.callbacks;

import android.view.Gravity;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class StatusTextUpdater implements Runnable {
    public final int color;
    public final int textSize;
    public final int gravity;

    public StatusTextUpdater(int color, int textSize, int gravity) {
        this.color = color;
        this.textSize = textSize;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        MainActivity.statusText.setText(MainActivity.lastMessage);
        // Adds a fully opaque alpha channel to the received RGB colour.
        MainActivity.statusText.setTextColor(this.color - 16777216);
        MainActivity.statusText.setTextSize(textSize);
        if (gravity == 1) {
            MainActivity.statusText.setGravity(Gravity.LEFT);
        } else {
            MainActivity.statusText.setGravity(Gravity.RIGHT);
        }
    }
}
