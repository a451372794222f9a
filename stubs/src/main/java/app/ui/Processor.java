// Stand-in for InMobi's ad view tap processor: a tap does nothing.
package app.ui;

public class Processor {
    public long lastTouchUpTime;
    public boolean withinDoubleTapWindow;

    public void handleTap() {
    }
}
