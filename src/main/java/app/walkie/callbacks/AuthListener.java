/*
 * Answers the server's authentication prompt by building a JSON object with a fixed user and pass
 * pair and emitting it as the authentication event on the shared static socket.
 */
package app.walkie.callbacks;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.json.JSONObject;

public final class AuthListener implements Emitter.Listener {
    @Override
    public void call(Object... arguments) {
        JSONObject response = new JSONObject();
        try {
            response.put("user", "YOUR_AUTH_USER");
            response.put("pass", "YOUR_AUTH_PASSWORD");
        } catch (Exception ignored) {
        }
        MainActivity.socket.emit("authentication", response);
    }
}
