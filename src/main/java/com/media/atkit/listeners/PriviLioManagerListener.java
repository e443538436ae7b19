/*
 * Callback interface through which a client receives events from a cloud play session. It covers
 * connection progress and disconnects, errors with and without a forced stop, and queue status. It
 * also carries power and pin code results, video delay and resolution changes, stream addresses,
 * cursor data and pushed notifications.
 */
package com.media.atkit.listeners;

import com.media.atkit.beans.ResolutionChanged;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.sdk.CursorData;

import org.json.JSONArray;

/**
 * <pre>
 *     desc   : 设备相关监听
 * </pre>
 */
public interface PriviLioManagerListener {
    //通知游戏结束关闭类型
    void gameStartClose();

    void gameReady();

    //连接中监听
    void onConnecting();

    //连接成功监听
    void onConnected();

    //超时提示
    void onTimeoutWarning();

    //断开连接监听
    void onDisconnect();

    //错误监听
    void onPlayError(int code, String msg);

    //错误监听 -- 错误后关闭
    void onPlayErrorStop(int code, String msg);

    //排队信息
    void onQueueInfo(int openTime, int leftTime, int bufferTime, int queue);

    //返回设备功率
    void powerChange(int powerType);

    //返回设备功率
    void powerQuery(int powerType, JSONArray ports);

    //返回测试信息
    void pinCodeResult(int pinCodeType, String value, String message, int code);

    /**
     * Delivers video delay measurements wrapped in a VideoDelayInfo.
     */
    void onVideoDelayInfo(VideoDelayInfo info);

    //分辨率变化
    void onResolutionChanged(ResolutionChanged info);

    //播放地址
    void play(String url);

    //回放地址
    void playBack(String url);

    //光标纹理
    void onCursorInfo(CursorData info);

    //光标位置
    void onCursorPos(int x, int y);

    //推送通知（URL 解码后的内容）
    void onEventNotification(int type, String data);
}
