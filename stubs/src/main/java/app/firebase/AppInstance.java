// Stand-in for Firebase's FirebaseApp: the one default app, and a registry of instances that no code here fills.
package app.firebase;

import app.inject.ValueProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppInstance {
    private static final AppInstance DEFAULT = new AppInstance();
    public static final Object LOCK = new Object();
    public static final Map INSTANCES = new HashMap();

    public final AtomicBoolean automaticResourceManagement = new AtomicBoolean();
    public final CopyOnWriteArrayList backgroundCallbacks = new CopyOnWriteArrayList();
    public final Map components = new HashMap();
    public ValueProvider usageRecorder;

    /**
     * Always gives the same app, where FirebaseApp.getInstance throws until the default app is
     * initialised.
     */
    public static AppInstance current() {
        return DEFAULT;
    }

    public String getPersistenceKey() {
        return "";
    }

    public void initializeComponents() {
    }
}
