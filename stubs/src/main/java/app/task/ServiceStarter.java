// Stand-in for Firebase Messaging's ServiceStarter: queues intents, never uses wakeful starts.
package app.task;

import android.content.Context;

import java.util.ArrayDeque;

public final class ServiceStarter {
    private static final ServiceStarter INSTANCE = new ServiceStarter();

    public final ArrayDeque pendingIntents = new ArrayDeque();
    public String serviceClassName;

    public static ServiceStarter getInstance() {
        return INSTANCE;
    }

    public boolean useWakefulStart(Context context) {
        return false;
    }
}
