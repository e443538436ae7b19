/*
 * A do-nothing implementation of both IPriviLioVideoView and IBasePriviLioVideoView. Each command,
 * setting and lifecycle call is accepted and discarded, and each query returns a fixed
 * placeholder: false, null or -1. It keeps no state, so calls may come in any order and any number
 * of times.
 */
package com.media.atkit.widgets;

import android.content.Context;
import android.os.Bundle;

import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.media.atkit.IPriviLioVideoView;
import com.media.atkit.beans.Control;
import com.media.atkit.beans.ControlInfo;
import com.media.atkit.beans.ResolutionInfo;
import com.media.atkit.beans.UserInfo;
import com.media.atkit.beans.VideoDelayInfo;
import com.media.atkit.enums.TouchMode;
import com.media.atkit.listeners.PriviLioPlayerListener;
import com.media.atkit.listeners.IRenderViewBase;
import com.media.atkit.listeners.OnContronListener;
import com.media.atkit.listeners.OnFullKeyboardListener;

import java.util.List;

import org.webrtc.RendererCommon;

/**
 * Implementing both interfaces means every abstract method of either must be overridden here,
 * while untouched default methods come from the interfaces.
 */
public class EmptyVideoView implements IPriviLioVideoView, IBasePriviLioVideoView {

    /**
     * Neither startPlay nor play starts anything, and the autoPlay flag and bundle are ignored.
     */
    @Override
    public void startPlay(boolean autoPlay) {

    }

    @Override
    public void startPlay() {

    }

    @Override
    public void play(Bundle bundle) {

    }

    @Override
    public void play() {

    }

    @Override
    public void onSwitchResolution(int streamIndex) {

    }

    /**
     * Returns false for any index and any resolution info, null included, and nothing is switched.
     */
    @Override
    public boolean onSwitchResolution(int cloudDeviceIndex, ResolutionInfo resolutionInfo, int index) {
        return false;
    }

    @Override
    public void pauseGame() {

    }

    @Override
    public void restartGame(int cloudDeviceIndex) {

    }

    @Override
    public void onRestart(int cloudDeviceIndex) {

    }

    @Override
    public void contronPlay(Control control, OnContronListener listener) {

    }

    @Override
    public void queryControlUsers(OnContronListener listener) {

    }

    @Override
    public void distributeControlPermit(List<ControlInfo> controlTo, OnContronListener listener) {

    }

    @Override
    public void getPinCode(OnContronListener listener) {

    }

    @Override
    public void setVideoResolution(int width, int height) {

    }

    @Override
    public void setVideoFps(int fps) {

    }

    @Override
    public void setVideoStreamDimensions(int dimension) {

    }

    @Override
    public void setRender() {

    }

    @Override
    public IRenderViewBase getRenderView() {
        // No renderer exists, so callers must null-check the render view before using it.
        return null;
    }

    @Override
    public void setRenderStretch(boolean enable) {

    }

    @Override
    public void setScalingType(RendererCommon.ScalingType scalingType) {

    }

    @Override
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        // Also null, since there is no stream whose latency could be measured.
        return null;
    }

    @Override
    public void setAttachContext(Context context) {

    }

    @Override
    public void setTouchMode(TouchMode touchMode) {
        // Forwards to the default setTouchMode reached through IPriviLioVideoView instead of doing
        // nothing like the other setters.
        IPriviLioVideoView.super.setTouchMode(touchMode);
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void setFullKeyboardState(boolean display) {

    }

    @Override
    public int getFullKeyboardState() {
        // Returns -1 in place of a keyboard state, since none is kept.
        return -1;
    }

    @Override
    public void setFullKeyboardListener(OnFullKeyboardListener listener) {

    }

    @Override
    public void setFullKeyboardAlphaProgress(float progress, float alpha) {

    }

    @Override
    public void setFullKeyboardCustomButtonText(String text) {

    }

    /**
     * The listener is dropped, so no player events ever reach it.
     */
    @Override
    public void setmListener(PriviLioPlayerListener mListener) {

    }

    @Override
    public void setAudioMute(boolean mute) {

    }

    /**
     * Input commands are discarded here, and nothing is sent to the cloud.
     */
    @Override
    public void cmdToCloud(HMInputOpData mInputOpData) {

    }

    @Override
    public void cmdToCloud2(HMInputOpData mInputOpData) {

    }

    @Override
    public void setUserInfo(UserInfo userInfo) {

    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    /**
     * The lifecycle callbacks from here to onDestroy have nothing to start, pause or free.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Both release overloads do nothing, so repeated calls have no effect.
     */
    @Override
    public void release() {

    }

    @Override
    public void release(String url) {

    }
}
