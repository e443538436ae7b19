/*
 * Each public method names one event and passes alternating keys and values to send. send puts
 * them, together with the event name, into a HashMap for PriviLioESLogManage. Values keep their
 * own types, except stop statuses, which become the enum name (or "null") through String.valueOf.
 * The time and cost arguments are passed through as given; nothing here measures them.
 */
package com.media.atkit.utils;

import com.media.atkit.PriviLioESLogManage;
import com.media.atkit.beans.OpXinputData;
import com.media.atkit.enums.StopGameStatus;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Session events for the event log (PriviLioESLogManage). Each event is one record with an
 * "event" name and its values.
 */
public class Log {

    private static void send(String event, Object... keyValues) {
        HashMap<String, Object> map = new HashMap<>();
        // The event name is put first, so a key named "event" in keyValues would overwrite it.
        map.put("event", event);
        // Arguments are read two at a time, and each key must be a String or the cast throws. An
        // odd trailing key has no value and is dropped: for example, ("a", 1, "b") stores only a =
        // 1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        PriviLioESLogManage.getInstance().send(map);
    }

    public static void sendPlayEsLog(JSONObject params, int result, long cost) {
        send("play", "params", params, "result", result, "cost", cost);
    }

    public static void stopGameStart(int reason, StopGameStatus status) {
        send("stopGameStart", "reason", reason, "status", String.valueOf(status));
    }

    public static void stopGameEnd(int reason, long cost, int result) {
        send("stopGameEnd", "reason", reason, "cost", cost, "result", result);
    }

    public static void onPlayError(String type, int code, String message) {
        // The event name here is the caller's type string, not a fixed one.
        send(type, "code", code, "message", message);
    }

    public static void releaseByUserId(String userId, StopGameStatus status) {
        send("releaseByUserId", "releaseUserId", userId, "status", String.valueOf(status));
    }

    public static void userGameInfo(String userId, int result) {
        send("userGameInfo", "gameUserId", userId, "result", result);
    }

    public static void obnodexErrorReconnect() {
        // Only the event name is recorded.
        send("errorReconnect");
    }

    public static void onCursorInfo(String cursor) {
        send("cursorInfo", "cursor", cursor);
    }

    public static void onGameInfo(JSONObject gameInfo) {
        send("gameInfo", "gameInfo", gameInfo);
    }

    public static void sendStopReason(JSONObject reason) {
        send("stopReason", "reason", reason);
    }

    public static void sendUNKnowStopReason(JSONObject result) {
        send("unknownStopReason", "result", result);
    }

    public static void resumeGameProcess(int result) {
        send("resumeGameProcess", "result", result);
    }

    public static void sendGamePadLog(int deviceId, OpXinputData data, int result) {
        // Only the buttons word is taken from data; triggers and thumbs are not logged, and a null
        // data throws.
        send("gamePad", "deviceId", deviceId, "buttons", data.getButtons(), "result", result);
    }

    public static void touchScale(float scale) {
        send("touchScale", "scale", scale);
    }

    public static void mouseSensitivity(float sensitivity) {
        send("mouseSensitivity", "sensitivity", sensitivity);
    }
}
