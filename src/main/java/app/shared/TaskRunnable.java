/*
 * One Runnable type for two unrelated jobs chosen by mode; owner and value must match that mode's
 * casts, or they throw.
 */
package app.shared;

import com.google.android.gms.internal.ads.J3_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import app.webkit.StartUpResult;

/**
 * Mode 3 fetches the push token into its task source (on the messaging executor); mode 5 hands
 * the web view start-up result to its callback on the main thread.
 */
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final int mode;
    public final Object value;

    public TaskRunnable(Object owner, int mode, Object value) {
        this.owner = owner;
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void run() {
        // blockingGetToken waits for the token, which is why this branch runs on an executor; any
        // mode other than 3 takes the start-up branch.
        if (mode == 3) {
            ((TaskCompletionSource) value).setResult(((FirebaseMessaging) owner).blockingGetToken());
        } else {
            ((J3_2) owner).onSuccess((StartUpResult) value);
        }
    }
}
