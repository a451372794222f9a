/*
 * Applies text, colour, size and alignment to the shared marquee view. StatusTextListener posts it
 * to the UI thread.
 */
package app.walkie.callbacks;

import android.view.Gravity;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class StatusTextUpdater implements Runnable {
    public final int color;
    public final int textSize;
    public final int gravity;
    public final String text;

    public StatusTextUpdater(int color, int textSize, int gravity, String text) {
        this.color = color;
        this.textSize = textSize;
        this.gravity = gravity;
        this.text = text;
    }

    @Override
    public void run() {
        MainActivity.marqueeText.setText(text);
        // Adds a fully opaque alpha channel to the received RGB colour.
        MainActivity.marqueeText.setTextColor(this.color - 16777216);
        // With one argument, setTextSize reads the value as scaled pixels (sp).
        MainActivity.marqueeText.setTextSize(textSize);
        // Only 1 means left; every other value, including 0, aligns right.
        if (gravity == 1) {
            MainActivity.marqueeText.setGravity(Gravity.LEFT);
        } else {
            MainActivity.marqueeText.setGravity(Gravity.RIGHT);
        }
    }
}
