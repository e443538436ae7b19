// Stand-in for the app's backend dispatch service (not the real service): the websocket at
// ws://<dispatch_addr>/signal that queues a signed-in user and hands out a cloud room. Speaks the
// messages of dispatch/center/DispatchCenterManager: handshake, heartbeat, check_dc_list,
// nice_dc_list, goodbye; answers with handshake, check_dc_list, on_queue, dev_success,
// run_out_of_time, unexpect, goodbye.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DispatchSignalServer extends MiniWebSocketServer {

    private static final Gson GSON = new Gson();
    private final BackendServer backend;

    public DispatchSignalServer(BackendServer backend) {
        super("/signal");
        this.backend = backend;
    }

    @Override
    protected void onText(Connection conn, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            conn.send(cmd("unexpect", null));
            return;
        }
        String cmd = msg.has("cmd") ? msg.get("cmd").getAsString() : "";
        JsonObject body = msg.has("body") && msg.get("body").isJsonObject() ? msg.getAsJsonObject("body") : new JsonObject();
        String userId = (String) conn.attributes.get("user");
        switch (cmd) {
            case "handshake" -> {
                String token = body.has("token") ? body.get("token").getAsString() : "";
                String owner = backend.userIdForToken(token);
                if (owner == null) {
                    conn.send(cmd("handshake", Map.of("code", 10103, "msg", "token invalid")));
                    conn.send(cmd("unexpect", null));
                } else {
                    conn.attributes.put("user", owner);
                    conn.send(cmd("handshake", Map.of("code", 0, "msg", "ok")));
                }
            }
            case "check_dc_list" -> {
                if (userId == null) {
                    conn.send(cmd("unexpect", null));
                } else if (!backend.hasPlayTime(userId)) {
                    conn.send(cmd("run_out_of_time", null));
                } else {
                    List<Object> list = new ArrayList<>();
                    list.add(machineInfo());
                    conn.send(cmd("check_dc_list", Map.of("dc_list", GSON.toJson(list))));
                }
            }
            case "nice_dc_list" -> {
                if (userId == null) {
                    conn.send(cmd("unexpect", null));
                    return;
                }
                // one seat per request: the user is at the head of the queue at once
                Map<String, Object> queue = new LinkedHashMap<>();
                queue.put("is_use_fast_queue_prop", false);
                queue.put("last_user_wait_second", 0);
                queue.put("total_num", 1);
                queue.put("wait_fast_queue_num", 0);
                queue.put("wait_num", 0);
                queue.put("wait_second", 0);
                queue.put("wait_vip_num", 0);
                Map<String, Object> onQueue = new LinkedHashMap<>();
                onQueue.put("cmd", "on_queue");
                onQueue.put("body", GSON.toJson(queue));
                conn.send(GSON.toJson(onQueue));
                conn.send(cmd("dev_success", devSuccess(userId)));
            }
            case "goodbye" -> conn.send(cmd("goodbye", null));
            default -> {
                // heartbeat and unknown commands need no answer
            }
        }
    }

    private static String cmd(String name, Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cmd", name);
        m.put("cmd_id", 9999);
        if (body != null) m.put("body", body);
        return GSON.toJson(m);
    }

    private Map<String, Object> machineInfo() {
        String room = backend.roomAddress();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("android", 1);
        m.put("app_speed_addr", "");
        m.put("app_speed_bak_addr", "");
        m.put("belonging_area", "local");
        m.put("Busy", 0);
        m.put("chinamobile_bandwidth", 0);
        m.put("chinatelecom_bandwidth", 0);
        m.put("chinaunicom_bandwidth", 0);
        m.put("config_id", 1);
        m.put("coturn", "");
        m.put("dispatch_addr", backend.dispatchAddress());
        m.put("easyplayer_game_switch", 0);
        m.put("id", 1);
        m.put("ios", 0);
        m.put("isp_bandwidth_switch", 0);
        m.put("kaopuyun_switch", 1);
        m.put("mac", 0);
        m.put("machine_configuration", 1);
        m.put("machine_pattern", 1);
        m.put("mobile_game_switch", 0);
        m.put("name", "本机房间");
        m.put("other_bandwidth", 0);
        m.put("ott", 0);
        m.put("ping_check", "");
        m.put("ping_host", "");
        m.put("status", 1);
        m.put("supplier", "local");
        m.put("support_isp", List.of());
        m.put("support_region", List.of());
        m.put("tecent_switch", 0);
        m.put("web", 0);
        m.put("webrtc_addr", "");
        m.put("webrtc_bak_addr", "");
        m.put("webrtcss_addr", "");
        m.put("webrtcss_bak_addr", "");
        m.put("windows", 0);
        m.put("ws_addr", room);
        m.put("ws_bak_addr", room);
        m.put("wss_addr", "");
        m.put("wss_bak_addr", "");
        return m;
    }

    private Map<String, Object> devSuccess(String userId) {
        String room = backend.roomAddress();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("app_speed_addr", "");
        m.put("app_speed_bak_addr", "");
        m.put("config_id", 1);
        m.put("coturn", "");
        m.put("dc_type", 4); // a room reached through the room websocket (get_third_party_token + create_session)
        m.put("hostname", "host-" + userId);
        m.put("id", 1);
        m.put("webrtc_addr", "");
        m.put("webrtc_bak_addr", "");
        m.put("webrtcss_addr", "");
        m.put("webrtcss_bak_addr", "");
        m.put("ws_addr", room);
        m.put("ws_bak_addr", room);
        m.put("wss_addr", "");
        m.put("wss_bak_addr", "");
        return m;
    }
}
