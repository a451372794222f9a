// Stand-in for the app's walkie-talkie server: what it keeps about one connected app.
package walkieserver;

import com.corundumstudio.socketio.SocketIOClient;

import java.util.LinkedHashMap;
import java.util.Map;

class Peer {
    final SocketIOClient client;
    final Map<String, Integer> invited = new LinkedHashMap<>();
    String name = "", id = "", scope = "", code = "", room;
    byte[] avatar;
    boolean lock, premium, privateMode;
    int channel, ageGroup, plan;

    Peer(SocketIOClient client) {
        this.client = client;
    }
}
