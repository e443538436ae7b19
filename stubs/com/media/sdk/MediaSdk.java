// Stand-in for com.media.sdk.MediaSdk, the engine of the cloud-streaming SDK (a native media
// library that connects to the streaming servers), which can't run here. init succeeds, so AtKit
// can create its caller; there is no stream, so no EGL context.
package com.media.sdk;

import android.content.Context;

import com.media.sdk.webrtc.EglBase;

public class MediaSdk {
    /** Session credentials, set by AtKit on "sdk_start_game". */
    public static String id;
    public static String pwd;

    private static SdkObject callback;

    public static int init(Context context, String json) {
        return 0;
    }

    public static void setCallback(SdkObject sdkObject) {
        callback = sdkObject;
    }

    public static void free() {
        callback = null;
    }

    public static void log(int level, String message) {
        android.util.Log.println(android.util.Log.INFO, "MediaSdk", message);
    }

    public static void setSystemInfo() {
    }

    public static EglBase.Context getEglBaseContext() {
        return null;
    }
}
