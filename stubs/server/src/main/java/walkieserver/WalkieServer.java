// Stand-in for the app's walkie-talkie server: a socket.io relay of the events the app emits and listens for.
package walkieserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.listener.ExceptionListenerAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class WalkieServer {
    public record Report(int channel, String reporterName, String reporterId, String name, String id, String reason) {
    }

    interface Handler {
        void handle(Peer peer, List<Object> args);
    }

    static final Object[][] DEFAULTS = {{"maxPttSeconds", 60}, {"punishSeconds", 30}, {"channelCount", 20},
            {"adInterval", 5}, {"socketTimeoutMs", 20000}, {"reconnectDelayMs", 1000}, {"reconnectDelayMaxMs", 5000},
            {"cameraFrameInterval", 2}, {"jpegQuality", 40}, {"powerOff", false}, {"voiceMessageMaxSeconds", 30},
            {"videoInPublic", false}, {"option12", 0}, {"sampleRate", 11025}, {"lowSampleRate", 8000}, {"option15", ""}};

    private final Map<String, Object> settings = new LinkedHashMap<>();
    private final Map<UUID, Peer> peers = new LinkedHashMap<>();
    private final List<Report> reports = Collections.synchronizedList(new ArrayList<>());
    private final Set<Integer> reserved = new HashSet<>();
    private volatile SocketIOServer server;

    public WalkieServer() {
        for (Object[] d : DEFAULTS) {
            settings.put((String) d[0], d[1]);
            String p = System.getProperty("walkie." + d[0]);
            if (p != null) {
                set((String) d[0], p);
            }
        }
    }

    public synchronized void set(String name, Object value) {
        Object old = settings.get(name);
        if (old == null) {
            throw new IllegalArgumentException("no setting " + name);
        }
        if (value instanceof String s && !(old instanceof String)) {
            value = old instanceof Boolean ? (Object) Boolean.parseBoolean(s.trim()) : (Object) Integer.decode(s.trim());
        }
        if (value.getClass() != old.getClass()) {
            throw new IllegalArgumentException(name + " takes " + old.getClass().getSimpleName());
        }
        settings.put(name, value);
    }

    public synchronized Object get(String name) {
        return settings.get(name);
    }

    public synchronized Object[] serverInfo() {
        return settings.values().toArray();
    }

    public List<Report> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    public synchronized int clientCount() {
        return peers.size();
    }

    public void start(int port) {
        start("127.0.0.1", port);
    }

    public void start(String host, int port) {
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(port);
        config.setMaxFramePayloadLength(16 << 20);
        config.setMaxHttpContentLength(16 << 20);
        config.getSocketConfig().setReuseAddress(true);
        config.setExceptionListener(new ExceptionListenerAdapter() {
            @Override
            public void onEventException(Exception e, List<Object> args, SocketIOClient client) {
                System.err.println("walkie server: " + e);
            }

            @Override
            public void onAuthException(Throwable e, SocketIOClient client) {
            }
        });
        SocketIOServer server = new SocketIOServer(config);
        this.server = server;
        server.addConnectListener(c -> {
            synchronized (this) {
                peers.putIfAbsent(c.getSessionId(), new Peer(c));
            }
        });
        server.addDisconnectListener(c -> {
            synchronized (this) {
                Peer p = peers.remove(c.getSessionId());
                if (p != null && p.room != null) {
                    sendCount(p.room);
                }
            }
        });
        on("authentication", 1, (p, a) -> afterUpgrade(p.client, () -> p.client.sendEvent("authenticated")));
        on("app-info", 23, this::appInfo, 19);
        on("con", 5, this::con);
        on("userlist-request", 3, this::userList);
        on("ptt", 16, (p, a) -> relay(p, "ptt", a), 2, 8);
        on("ptt-video", 16, (p, a) -> relay(p, "ptt-video", a), 2);
        on("invite-users", 4, this::invite);
        on("client-invitation-reply", 5, this::reply);
        on("private-channel-request", 4, this::privateChannel);
        on("users-message", 6, this::message, 4);
        on("users-report", 4, this::report);
        boolean started = false;
        try {
            server.start();
            started = true;
        } finally {
            if (!started) {
                stop();
            }
        }
    }

    public void stop() {
        SocketIOServer s;
        synchronized (this) {
            s = server;
            server = null;
        }
        if (s != null) {
            s.stop();
        }
        synchronized (this) {
            peers.clear();
            reserved.clear();
        }
    }

    public void sendBanner(String text) {
        sendBanner(1, 16, 0xFFFF00, text);
    }

    public void sendBanner(int gravity, int textSize, int colour, String text) {
        sendAll("banner-message", gravity, textSize, colour, text);
    }

    public void sendWarning(String text) {
        sendWarning(1, 18, 0xFF0000, text);
    }

    public void sendWarning(int gravity, int textSize, int colour, String text) {
        sendAll("warning-message", gravity, textSize, colour, text);
    }

    public void sendPopup(String title, String message, String label, String url, String type, boolean once, String target) {
        sendAll("popup-page", title, message, label, url, type, String.valueOf(once), target);
    }

    public synchronized void sendAll(String event, Object... args) {
        for (Peer p : peers.values()) {
            p.client.sendEvent(event, args);
        }
    }

    /** Packets sent while a client still polls can get lost in its upgrade to a websocket: wait for it (up to 2 s). */
    private static void afterUpgrade(SocketIOClient client, Runnable send) {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 40 && client.getTransport() == Transport.POLLING && client.isChannelOpen(); i++) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
            send.run();
        });
        t.setDaemon(true);
        t.start();
    }

    private void on(String event, int count, Handler handler, int... binary) {
        Class<?>[] types = new Class<?>[count];
        java.util.Arrays.fill(types, Object.class);
        for (int i : binary) {
            types[i] = byte[].class;
        }
        server.addMultiTypeEventListener(event, (client, data, ack) -> {
            synchronized (this) {
                Peer p = peers.computeIfAbsent(client.getSessionId(), k -> new Peer(client));
                if (p != null) {
                    handler.handle(p, data.getArgs());
                }
            }
        }, types);
    }

    private void appInfo(Peer p, List<Object> a) {
        p.channel = num(at(a, 0));
        p.premium = bool(at(a, 3));
        p.id = str(at(a, 4), p.id);
        p.name = str(at(a, 6), p.name);
        p.lock = bool(at(a, 7));
        p.scope = str(at(a, 11), p.scope);
        p.privateMode = bool(at(a, 13));
        p.code = str(at(a, 14), "");
        p.avatar = bool(at(a, 18)) ? (byte[]) at(a, 19) : null;
        p.ageGroup = num(at(a, 20));
        p.plan = num(at(a, 21));
        p.client.sendEvent("server-info", serverInfo());
    }

    private void con(Peer p, List<Object> a) {
        p.channel = num(at(a, 0));
        p.id = str(at(a, 1), p.id);
        p.privateMode = bool(at(a, 2));
        p.code = str(at(a, 3), "");
        p.ageGroup = num(at(a, 4));
        String room = p.channel > 50 || !p.privateMode || p.code.isEmpty() ? "ch:" + p.channel : "key:" + p.code;
        String old = p.room;
        p.room = room;
        if (old != null && !old.equals(room)) {
            sendCount(old);
        }
        reserved.remove(p.channel);
        p.client.sendEvent("con");
        sendCount(room);
    }

    private void userList(Peer p, List<Object> a) {
        String room = p.room != null ? p.room : "ch:" + num(at(a, 0));
        List<Object> names = new ArrayList<>(), ids = new ArrayList<>(), avatars = new ArrayList<>(),
                locks = new ArrayList<>(), badges = new ArrayList<>();
        for (Peer o : peers.values()) {
            if (o != p && room.equals(o.room)) {
                names.add(o.name);
                ids.add(o.id);
                avatars.add(o.avatar);
                locks.add(o.lock);
                badges.add(o.premium);
            }
        }
        p.client.sendEvent("online-users-list", names.size(), names, ids, avatars, locks, badges);
    }

    private void relay(Peer p, String event, List<Object> a) {
        for (Peer o : peers.values()) {
            if (o != p && p.room != null && p.room.equals(o.room)) {
                o.client.sendEvent(event, a.toArray());
            }
        }
    }

    private void invite(Peer p, List<Object> a) {
        p.invited.clear();
        List<Peer> found = new ArrayList<>();
        List<Object> names = new ArrayList<>(), ids = new ArrayList<>(), avatars = new ArrayList<>();
        for (Object id : list(at(a, 3))) {
            Peer o = byId(String.valueOf(id));
            if (o == null || o == p) {
                p.client.sendEvent("receive-invitation-result", "", String.valueOf(id), false);
                continue;
            }
            found.add(o);
            p.invited.put(o.id, 0);
            names.add(o.name);
            ids.add(o.id);
            avatars.add(o.avatar);
        }
        for (Peer o : found) {
            o.client.sendEvent("invitation-receive", num(at(a, 0)), str(at(a, 1), p.name), str(at(a, 2), p.id), p.avatar,
                    names, ids, avatars);
        }
    }

    private void reply(Peer p, List<Object> a) {
        Peer inviter = byId(str(at(a, 1), ""));
        boolean accepted = bool(at(a, 4));
        if (inviter != null) {
            inviter.invited.put(p.id, accepted ? 1 : 2);
            inviter.client.sendEvent("receive-invitation-result", str(at(a, 2), p.name), str(at(a, 3), p.id), accepted);
        }
    }

    private void privateChannel(Peer p, List<Object> a) {
        List<Peer> targets = new ArrayList<>();
        boolean open = bool(at(a, 3));
        for (Object id : list(at(a, 2))) {
            Peer o = byId(String.valueOf(id));
            Integer state = p.invited.get(String.valueOf(id));
            if (o != null && o != p && (open || state != null && state != 2)) {
                targets.add(o);
            }
        }
        p.invited.clear();
        int channel = 0, result = 0;
        if (open) {
            targets.add(0, p);
            channel = freeChannel();
            result = channel > 0 ? 1 : 2;
        }
        for (Peer o : targets) {
            o.client.sendEvent("join-to-private-channel", p.name, p.id, channel, result);
        }
    }

    private int freeChannel() {
        for (int n = 51; n < 1000; n++) {
            boolean used = reserved.contains(n);
            for (Peer o : peers.values()) {
                used |= ("ch:" + n).equals(o.room);
            }
            if (!used) {
                reserved.add(n);
                return n;
            }
        }
        return 0;
    }

    private void message(Peer p, List<Object> a) {
        for (Object id : list(at(a, 5))) {
            Peer o = byId(String.valueOf(id));
            if (o != null) {
                o.client.sendEvent("message-receive", 1, str(at(a, 1), p.name), str(at(a, 2), p.id), str(at(a, 3), ""),
                        at(a, 4), p.avatar);
            }
        }
    }

    private void report(Peer p, List<Object> a) {
        Report r = new Report(num(at(a, 0)), p.name, p.id, str(at(a, 1), ""), str(at(a, 2), ""), str(at(a, 3), ""));
        reports.add(r);
        System.out.println("report: " + r);
    }

    private void sendCount(String room) {
        int count = 0;
        for (Peer o : peers.values()) {
            count += room.equals(o.room) ? 1 : 0;
        }
        for (Peer o : peers.values()) {
            if (room.equals(o.room)) {
                o.client.sendEvent("online-users", count);
            }
        }
    }

    private Peer byId(String id) {
        for (Peer o : peers.values()) {
            if (id.equals(o.id)) {
                return o;
            }
        }
        return null;
    }

    private static Object at(List<Object> a, int i) {
        return i < a.size() ? a.get(i) : null;
    }

    private static List<?> list(Object o) {
        return o instanceof List<?> l ? l : List.of();
    }

    private static int num(Object o) {
        return o instanceof Number n ? n.intValue() : 0;
    }

    private static boolean bool(Object o) {
        return Boolean.TRUE.equals(o);
    }

    private static String str(Object o, String fallback) {
        return o instanceof String s ? s : fallback;
    }

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 4001;
        WalkieServer s = new WalkieServer();
        s.start(host, port);
        System.out.println("walkie server listening on " + host + ":" + port);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" ", 2);
            String rest = w.length > 1 ? w[1] : "";
            try {
                switch (w[0]) {
                    case "banner" -> s.sendBanner(rest);
                    case "warning" -> s.sendWarning(rest);
                    case "popup" -> {
                        String[] f = (rest + "||||||").split("\\|", -1);
                        s.sendPopup(f[0], f[1], f[2], f[3], f[4].isEmpty() ? "link" : f[4], f[5].equals("true"),
                                f[6].isEmpty() ? f[3] : f[6]);
                    }
                    case "set" -> s.set(rest.split(" ", 2)[0], rest.split(" ", 2)[1]);
                    case "reports" -> s.reports().forEach(System.out::println);
                    case "quit" -> {
                        s.stop();
                        return;
                    }
                    case "" -> {
                    }
                    default -> System.out.println("commands: banner|warning <text>, popup <title>|<message>|<label>|<url>"
                            + "[|<type>|<once>|<target>], set <name> <value>, reports, quit");
                }
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }
}
