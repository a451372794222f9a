/*
 * A one-shot broadcast receiver. On its first delivery it runs initializeComponents on every
 * registered AppInstance while holding AppInstance.LOCK. It then unregisters itself from the
 * context passed to its constructor.
 */
package app.init;

import app.firebase.AppInstance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ContextReceiver extends BroadcastReceiver {
    public final Context context;
    public static final AtomicReference instanceRef = new AtomicReference();

    public ContextReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (AppInstance.LOCK) {
            for (AppInstance app : (Iterable<AppInstance>) AppInstance.INSTANCES.values()) {
                app.initializeComponents();
            }
        }
        // Unregistering uses the stored context, not the one passed to onReceive, because the
        // stored one is where it was registered.
        this.context.unregisterReceiver(this);
    }
}
