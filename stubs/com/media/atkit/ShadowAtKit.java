// Stand-in for AtKit's native library (libgeelevel_sdk, the cloud-streaming client), as a
// Robolectric shadow of AtKit's native methods; src/test/resources/robolectric.properties installs
// it for every run. A started game runs as a session on the streaming service would, a step a
// second on the main looper's clock, so the in-game screen that opens after the start is listening
// when the steps arrive: it waits in the queue, passes it, is started on a cloud machine (which the
// backend stand-in learns, as the service would tell it), connects, plays, delivers its first
// video frame and then reports the stream's quality every second. A stopped game reports its stop at once and the backend stand-in releases the
// machine. Natives not written here return 0 or null.
package com.media.atkit;

import android.os.Handler;
import android.os.Looper;

import com.media.sdk.webrtc.VideoFrame;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import server.BackendServer;

@Implements(AtKit.class)
public class ShadowAtKit {
    static final String PLAY_TOKEN = "stand-in-play-token";
    /** Time between the steps of a starting session, on the main looper's clock. */
    private static final long STEP_MS = 1000;
    /** Marks the steps of the running start, so that a stop cancels those still to come. */
    private static final Object STEPS = new Object();
    private static String sessionToken = "";

    /** The library is not loaded: there is none here. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String GetVersion() {
        return "stand-in";
    }

    @Implementation
    protected static String GetPlayToken() {
        return PLAY_TOKEN;
    }

    @Implementation
    protected static int StartGame(String json) {
        String userId = "";
        String token = "";
        try {
            JSONObject user = new JSONObject(json).getJSONObject("options").getJSONObject("userInfo");
            userId = user.optString("userID");
            token = user.optString("userToken");
        } catch (Exception ignored) {
        }
        String id = userId;
        String session = token;
        sessionToken = token;
        Handler main = new Handler(Looper.getMainLooper());
        main.removeCallbacksAndMessages(STEPS);
        step(main, 0, () -> scene("init", "{}"));
        step(main, 1, () -> scene("queueInfo", "{\"avgTime\":30,\"ranking\":1,\"waitingPeople\":0,\"waitingTotalNum\":1}"));
        step(main, 2, () -> {
            scene("queueInfo", "{\"avgTime\":30,\"ranking\":0,\"waitingPeople\":0,\"waitingTotalNum\":0}");
            scene("sdk_queue_ok", "{\"id\":\"" + id + "\",\"playToken\":\"" + PLAY_TOKEN + "\"}");
        });
        step(main, 3, () -> {
            BackendServer backend = BackendServer.current();
            if (backend != null) backend.gameStarted(session);
            scene("sdk_start_game", "{\"id\":\"" + id + "\",\"pwd\":\"stand-in\"}");
            scene("conn", "{\"state\":\"connected\"}");
        });
        step(main, 4, () -> {
            scene("play", "{\"playToken\":\"" + PLAY_TOKEN + "\"}");
            AtKit.AtKitObject caller = AtKit.getCaller();
            if (caller != null) {
                caller.onRemoteVideoFrame(id, 0, 0, false, new VideoFrame(new Frame(), 0, System.nanoTime()));
            }
            quality(main);
        });
        return 0;
    }

    /** The stream's quality, every second while it plays: on this machine no delay, and no frames after the first. */
    private static void quality(Handler main) {
        scene("keyQuality", "{\"delay\":0,\"videoFps\":0,\"bitrate\":\"0\"}");
        step(main, 1, () -> quality(main));
    }

    @Implementation
    protected static int StopGame(String json) {
        int reason = 0;
        try {
            reason = new JSONObject(json).optInt("reason", 0);
        } catch (Exception ignored) {
        }
        int code = reason;
        Handler main = new Handler(Looper.getMainLooper());
        main.removeCallbacksAndMessages(STEPS);
        BackendServer backend = BackendServer.current();
        if (backend != null) backend.gameStopped(sessionToken);
        main.post(() -> {
            scene("sdk_stop_game", "{\"reason\":" + code + "}");
            scene("stop", "{\"reason\":\"normal\"}");
        });
        return 0;
    }

    private static void step(Handler main, int n, Runnable r) {
        main.postAtTime(r, STEPS, android.os.SystemClock.uptimeMillis() + n * STEP_MS);
    }

    private static void scene(String state, String data) {
        AtKit.onSceneChange(state, data);
    }

    /** A 1920 x 1080 frame without pixels. */
    private static final class Frame implements org.webrtc.VideoFrame.Buffer {
        @Override
        public int getWidth() {
            return 1920;
        }

        @Override
        public int getHeight() {
            return 1080;
        }
    }
}
