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
        MainActivity.marqueeText.setText(MainActivity.adImageUrl);
        // Adds a fully opaque alpha channel to the received RGB colour.
        MainActivity.marqueeText.setTextColor(this.color - 16777216);
        MainActivity.marqueeText.setTextSize(textSize);
        if (gravity == 1) {
            MainActivity.marqueeText.setGravity(Gravity.LEFT);
        } else {
            MainActivity.marqueeText.setGravity(Gravity.RIGHT);
        }
    }
}
