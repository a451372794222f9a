/*
 * Posted by SessionTimer on holdLimitText after punishSeconds; run only hides that notice, and
 * postDelayed delivers it on that view's UI thread.
 */
package app.audio;

import android.view.View;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Ends the punishment after the hold limit: the notice goes and push-to-talk works again.
 */
public final class SessionCallback implements Runnable {
    public final StreamingWorker worker;

    public SessionCallback(StreamingWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        MainActivity.holdLimitText.setVisibility(View.GONE);
    }
}
