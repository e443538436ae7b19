// Stand-in for AtKit's native library (libgeelevel_sdk, the cloud-streaming client), as a
// Robolectric shadow of AtKit's native methods. It is kept with the tests because Robolectric's
// annotations are only on the test class path. A started game walks through the scenes a session
// reports (queue passed, session started, connected, playing) and delivers one video frame; a
// stopped game reports its stop. Natives not written here return 0 or null.
package com.media.atkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.media.sdk.webrtc.VideoFrame;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AtKit.class)
public class ShadowAtKit {
    static final String PLAY_TOKEN = "stand-in-play-token";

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
        try {
            userId = new JSONObject(json).getJSONObject("options").getJSONObject("userInfo").optString("userID");
        } catch (Exception ignored) {
        }
        String id = userId;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            scene("init", "{}");
            scene("queueInfo", "{\"avgTime\":0,\"ranking\":0,\"waitingPeople\":0,\"waitingTotalNum\":0}");
            scene("sdk_queue_ok", "{\"id\":\"" + id + "\",\"playToken\":\"" + PLAY_TOKEN + "\"}");
            scene("sdk_start_game", "{\"id\":\"" + id + "\",\"pwd\":\"stand-in\"}");
            scene("conn", "{\"state\":\"connected\"}");
            scene("play", "{\"playToken\":\"" + PLAY_TOKEN + "\"}");
            AtKit.AtKitObject caller = AtKit.getCaller();
            if (caller != null) {
                caller.onRemoteVideoFrame(id, 0, 0, false, new VideoFrame(new Frame(), 0, System.nanoTime()));
            }
        });
        return 0;
    }

    @Implementation
    protected static int StopGame(String json) {
        int reason = 0;
        try {
            reason = new JSONObject(json).optInt("reason", 0);
        } catch (Exception ignored) {
        }
        int code = reason;
        new Handler(Looper.getMainLooper()).post(() -> {
            scene("sdk_stop_game", "{\"reason\":" + code + "}");
            scene("stop", "{\"reason\":\"normal\"}");
        });
        return 0;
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
