/*
 * Keeps automatic resource management in step with the app's foreground state. On each
 * background-state change it walks every registered AppInstance under AppInstance.LOCK. For
 * instances with automatic resource management on, it visits each background callback. Only a
 * switch to the foreground does work: it records usage through the UsageRecorder of the callback's
 * own instance.
 */
package app.init;

import app.firebase.AppInstance;

import app.usage.UsageRecorder;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference instanceRef = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (AppInstance.LOCK) {
            // The registry values are copied into a list first, so the loop runs over that copy
            // rather than over the live map.
            ArrayList apps = new ArrayList(AppInstance.INSTANCES.values());
            int size = apps.size();
            int i = 0;
            while (i < size) {
                AppInstance app = (AppInstance) apps.get(i);
                if (app.automaticResourceManagement.get()) {
                    for (BackgroundCallback callback : (CopyOnWriteArrayList<BackgroundCallback>) app.backgroundCallbacks) {
                        AppInstance owner = callback.app;
                        // The instance used is callback.app, which need not be the instance being
                        // iterated.
                        if (!background) ((UsageRecorder) owner.usageRecorder.get()).record();
                    }
                }
                i++;
            }
        }
    }
}
