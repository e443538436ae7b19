// Stand-in for the app's backend cloud-room service (not the real service): the websocket at
// ws://<ws_addr>/ws that app/room/RoomManager talks to. Answers the device handshake, login,
// get_third_party_token, create_session and logout; heartbeats need no answer. hangup and
// change_bitrate are server-initiated: tests send them with broadcast(...).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class RoomSignalServer extends MiniWebSocketServer {

    private static final Gson GSON = new Gson();
    private final BackendServer backend;
    /** Users who already had a session in this room (is_use_before). */
    private final Set<String> usedBefore = ConcurrentHashMap.newKeySet();

    public RoomSignalServer(BackendServer backend) {
        super("/ws");
        this.backend = backend;
    }

    @Override
    protected void onText(Connection conn, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            conn.send(reply("unexpect", null));
            return;
        }
        String cmd = msg.has("cmd") ? msg.get("cmd").getAsString() : "";
        JsonObject body = msg.has("body") && msg.get("body").isJsonObject() ? msg.getAsJsonObject("body") : new JsonObject();
        String userId = (String) conn.attributes.get("user");
        switch (cmd) {
            case "handshake" -> conn.send(reply("handshake", Map.of("code", 0, "msg", "ok")));
            case "login" -> {
                String token = body.has("token") ? body.get("token").getAsString() : "";
                String claimed = body.has("user_id") ? body.get("user_id").getAsString() : "";
                String owner = backend.userIdForToken(token);
                if (owner != null && owner.equals(claimed)) {
                    conn.attributes.put("user", owner);
                    conn.send(reply("login", Map.of("code", 0, "msg", "ok")));
                } else {
                    conn.send(reply("login", Map.of("code", 1, "msg", "token invalid")));
                }
            }
            case "get_third_party_token" -> {
                if (userId == null) {
                    conn.send(reply("get_third_party_token", Map.of("code", 1, "msg", "not logged in")));
                } else {
                    conn.send(reply("get_third_party_token", Map.of("code", 0, "token", UUID.randomUUID().toString())));
                }
            }
            case "create_session" -> {
                if (userId == null) {
                    conn.send(reply("create_session", Map.of("code", 1, "msg", "not logged in")));
                } else if (!backend.hasPlayTime(userId)) {
                    conn.send(reply("create_session", Map.of("code", 2, "msg", "run out of time")));
                } else {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("code", 0);
                    b.put("hostname", "host-" + userId);
                    b.put("server_session", UUID.randomUUID().toString());
                    b.put("is_use_before", !usedBefore.add(userId));
                    conn.send(reply("create_session", b));
                }
            }
            case "logout" -> conn.send(reply("logout", Map.of("code", 0, "msg", "ok")));
            default -> {
                // heartbeat and unknown commands need no answer
            }
        }
    }

    private static String reply(String cmd, Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cmd", cmd);
        if (body != null) m.put("body", body);
        return GSON.toJson(m);
    }
}
