// Stand-in for Firebase's FirebaseMessaging: hands out a token made on this device on its own executor.
package com.google.firebase.messaging;

import app.firebase.AppInstance;
import app.holder.SharedHolder;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    public static SharedHolder k;
    private static FirebaseMessaging instance;

    public final Executor f = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The token is random for each process and never registered, unlike FCM's server-issued token,
     * which persists across runs.
     */
    private final String token = "local-" + UUID.randomUUID();

    public static synchronized FirebaseMessaging getInstance(AppInstance app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public String blockingGetToken() {
        return token;
    }
}
