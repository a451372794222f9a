/*
 * Helpers shared by the Robolectric tests. startServer runs a WalkieServer on a free loopback port
 * and publishes its URL in the "walkie.server" system property, which the tests read back to build
 * a Peer. prepareDevice and setUpDone must run before an activity is built, so the app finds the
 * device id, the permissions and the stored login prefs. waitFor and pump drive the main looper
 * while socket.io threads deliver events, and Peer records every event it receives in thread-safe
 * lists that the tests inspect.
 */
package masih.vahida.privatewalkietalkie;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import app.bridge.TaggedDelegate;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import walkieserver.WalkieServer;

/** Shared set-up for the tests: the stand-in server, the device, time passing, a scripted second client. */
public final class TestSupport {
    /**
     * Written as the device's ANDROID_ID by prepareDevice.
     */
    public static final String DEVICE_ID = "0123456789abcdef";

    private TestSupport() {
    }

    /** Starts the stand-in server on a free local port and points the app's server setting at it. */
    public static WalkieServer startServer() throws Exception {
        int port;
        // Port 0 asks the OS for any free port. The probe socket is closed before the server binds
        // the port, so the port is free again but not reserved.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        WalkieServer server = new WalkieServer();
        server.start(port);
        System.setProperty("walkie.server", url(port));
        return server;
    }

    public static String url(int port) {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The device as Android gives it: an id, the granted permissions, and fresh login prefs. */
    public static Application prepareDevice() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        Shadows.shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA",
                "android.permission.WAKE_LOCK", "android.permission.USE_FULL_SCREEN_INTENT",
                "android.permission.READ_EXTERNAL_STORAGE");
        // Sets TaggedDelegate's shared instance to null, so nothing set by an earlier test in the
        // same JVM carries over.
        TaggedDelegate.Companion.setInstance(null);
        return app;
    }

    /** A device whose set-up wizard has been walked: language, name, age group stored as the wizard stores them. */
    public static SharedPreferences setUpDone(String name) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
        // commit writes synchronously, unlike apply, so the prefs are in place before the activity
        // is built and reads them. MEM3 gets the given name; the other keys get fixed values.
        prefs.edit().putInt("MEM1", 1).putString("MEM3", name).putInt("MEM2", 2).putBoolean("MEM6", true).commit();
        return prefs;
    }

    /** Lets main-looper time pass while the socket threads run, until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long maxMs) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMs;
        while (System.currentTimeMillis() < end) {
            // Each round advances the main looper by 50 ms of virtual time, which runs posted
            // tasks and timers. It then sleeps 20 ms of real time so the socket threads can
            // deliver. maxMs is measured in real time.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still counts.
        return condition.getAsBoolean();
    }

    public static void pump(long ms) throws InterruptedException {
        // The condition is never true, so this always waits the full ms and keeps running looper
        // tasks throughout.
        waitFor(() -> false, ms);
    }

    public static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // Down time equals event time and the point is (5,5), so the event reaches whatever child
        // sits at the view's top-left corner.
        MotionEvent event = MotionEvent.obtain(t, t, action, 5, 5, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // deflate returns how many bytes it filled. The loop drains until finished(), which only
        // becomes true because finish() was called above.
        byte[] buf = new byte[4096];
        while (!deflater.finished()) out.write(buf, 0, deflater.deflate(buf));
        return out.toByteArray();
    }

    public static byte[] inflate(byte[] data) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            // Without this break, a truncated stream or one that needs a dictionary would keep
            // returning 0 and the loop would never end. The bytes inflated so far are returned
            // instead.
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A second app on the server, scripted through the same events the app sends. */
    public static final class Peer {
        public final String id;
        public final String name;
        public final Socket socket;
        /**
         * socket.io callbacks fill this on their own thread while the test thread reads it, hence
         * the concurrent map and copy-on-write lists. An event name that join did not register
         * maps to null.
         */
        public final Map<String, List<Object[]>> received = new ConcurrentHashMap<>();

        public Peer(int port, String id, String name) throws Exception {
            this.id = id;
            this.name = name;
            IO.Options options = new IO.Options();
            // forceNew gives this Peer its own connection, instead of the manager socket.io caches
            // for the same URL, which the app's socket would share.
            options.forceNew = true;
            socket = IO.socket(url(port), options);
        }

        /** Connects, authenticates, sends app-info and joins the channel. */
        public Peer join(int channel) throws Exception {
            // Listeners are registered before connect, so no early event is missed. Each listener
            // appends the event's argument array in arrival order.
            for (String event : new String[]{"authenticated", "server-info", "con", "online-users", "online-users-list",
                    "ptt", "ptt-video", "invitation-receive", "receive-invitation-result", "join-to-private-channel",
                    "message-receive", "banner-message", "warning-message", "popup-page"}) {
                received.put(event, new CopyOnWriteArrayList<>());
                socket.on(event, args -> received.get(event).add(args));
            }
            socket.on("connect", args -> {
                try {
                    // Credentials go out as soon as the socket connects. The server answers with
                    // "authenticated", which triggers the join below.
                    socket.emit("authentication", new JSONObject().put("user", "u").put("pass", "p"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            socket.on("authenticated", args -> {
                // Sent in this order on every authenticated event. Only channel, id and name come
                // from this Peer; the other values are fixed.
                socket.emit("app-info", channel, 1, 20, false, id, "0", name, false, 35, "PrivateWalkieTalkieApp",
                        "None", "GLOBAL", 2, false, "---", "model", "sig", "pkg", false, new byte[1], 2, 0, "");
                socket.emit("con", channel, id, false, "---", 2);
            });
            socket.connect();
            // The peer counts as joined once the server sends a "con" event back. waitFor runs the
            // app's looper in the meantime.
            if (!waitFor(() -> !received.get("con").isEmpty(), 20000)) throw new AssertionError("peer did not join");
            return this;
        }

        public List<Object[]> events(String event) {
            return received.get(event);
        }

        public void close() {
            socket.disconnect();
            socket.close();
        }
    }
}
