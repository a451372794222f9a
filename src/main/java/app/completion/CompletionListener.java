/*
 * Stores its mode but does nothing on completion, so the task's result or failure is neither read
 * nor rethrown here.
 */
package app.completion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Mode 4: end of the push token fetch at start; the token needs no further handling here.
 */
public final class CompletionListener implements OnCompleteListener {
    public final int mode;

    public CompletionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task task) {
    }
}
