/*
 * Implements the stream-model interface as a no-op. Nearly every callback has an empty body, and
 * every query returns a fixed neutral value such as null, false, 0 or -1. Three methods are the
 * exceptions: first-frame optimization support, sending event bytes and releasing a screenshot
 * each pass this instance to StreamFeatureHelper and return whatever it gives. Apart from those
 * delegated calls, nothing here keeps state or depends on call order, so init, the start methods
 * and the release methods can be called in any sequence.
 */
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.privilin.hmcp.beans.ColorMode;
import com.privilin.hmcp.beans.PlayStreamPayload;
import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.beans.PlayTestData;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.SwitchStreamTypeData;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.business.HmcpRequest;
import com.privilin.hmcp.enums.ELivingCapabilityStatus;
import com.privilin.hmcp.listeners.ColorModeListener;
import com.privilin.hmcp.listeners.HmFrameCallback;
import com.privilin.hmcp.listeners.HmStreamerIPCallback;
import com.privilin.hmcp.listeners.HmcpVideoPlayerListener;
import com.privilin.hmcp.listeners.IRenderViewBase;
import com.privilin.hmcp.listeners.IStreamModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import streamsupport.StreamFeatureHelper;

import tv.privilin.ijk.media.player.IMediaPlayer;

public class EmptyImpStreamMode implements IStreamModel {

    @Override
    public boolean isSupportFirstFrameOptimization() {
        // The answer comes entirely from StreamFeatureHelper, which receives this instance;
        // nothing in this class affects it.
        return StreamFeatureHelper.isSupportFirstFrameOptimization(this);
    }

    @Override
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        // No latency data exists here, so callers must handle a null VideoDelayInfo.
        return null;
    }

    @Override
    public ResolutionInfo getResolution(List<ResolutionInfo> list, String resolutionId, String defaultResolutionId) {
        // Ignores the candidate list and both ids, even when the default id is present in the
        // list, and returns null.
        return null;
    }

    @Override
    public void onClockDiffChange(int clockDiff) {
    }

    @Override
    public void onFirstDiffClockSuccess() {
    }

    @Override
    public boolean isEnableSwitchStreamType() {
        // Pairs with getSwitchStreamTypeData, which returns null for every input: switching is
        // reported as unavailable and no switch data is produced.
        return false;
    }

    @Override
    public int getCurrentBitRate() {
        // A fixed 0 with no measurement behind it.
        return 0;
    }

    @Override
    public boolean isValidate(PlayStreamPayload playStreamPayload) {
        // Every payload, including null, is rejected, since the argument is never read.
        return false;
    }

    @Override
    public void start2Play() {
    }

    @Override
    public void parseBoardType(String boardType) {
    }

    @Override
    public boolean isPlaying() {
        // Always false, as start2Play, startPlay and replay have empty bodies and never start
        // playback.
        return false;
    }

    @Override
    public void setHmFrameCallback(HmFrameCallback hmFrameCallback) {
    }

    @Override
    public void changeRenderRotation(int rotation) {
    }

    @Override
    public String getStreamingDomain() {
        // Null rather than an empty string, so callers using the domain need a null check.
        return null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setGSMUrl(String gsmUrl) {
    }

    @Override
    public void turnOnSound() {
    }

    @Override
    public Bitmap getShortcut() {
        return null;
    }

    @Override
    public boolean isMatchStreamType(PlayStreamPayloadData playStreamPayloadData) {
        // No payload ever matches, which agrees with isValidate rejecting every payload.
        return false;
    }

    @Override
    public void releaseNotStop() {
    }

    @Override
    public void setImageSize() {
    }

    @Override
    public void setHmStreamerIPCallback(HmStreamerIPCallback hmStreamerIPCallback) {
    }

    @Override
    public void onReceiveMetaInfos(Map<String, List<ResolutionInfo>> map) {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void setHmcpVideoPlayerListener(HmcpVideoPlayerListener hmcpVideoPlayerListener) {
    }

    @Override
    public String getBoardType() {
        return null;
    }

    @Override
    public void doOperationNetTraceRoute(String address) {
    }

    @Override
    public String getEncodeVideoUrl() {
        return null;
    }

    @Override
    public ELivingCapabilityStatus getLivingCapabilityStatus(ELivingCapabilityStatus status) {
        // Discards the passed status and returns null instead of echoing it back.
        return null;
    }

    @Override
    public void turnOffSound() {
    }

    @Override
    public boolean getVideoLatency() {
        return false;
    }

    @Override
    public void initMetaInfo(HashMap<String, String> hashMap) {
    }

    @Override
    public void rfreshStoken() {
    }

    @Override
    public void updateRenderview() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void initUrl(PlayStreamPayloadData playStreamPayloadData) {
    }

    @Override
    public IMediaPlayer getIMediaPlayer(boolean isCreate) {
        // Returns null even when isCreate is true, so no player is created or cached here.
        return null;
    }

    @Override
    public void setColorMode(ColorMode colorMode, ColorModeListener colorModeListener) {
    }

    @Override
    public void doPlayerRelease() {
    }

    @Override
    public void stopPlay() {
    }

    @Override
    public void stopPlay(boolean isNotify, boolean isRelease) {
    }

    @Override
    public boolean handlePermissionResult() {
        return false;
    }

    @Override
    public int getStreamType() {
        // Fixed -1 with no stream behind it; every call returns this same value.
        return -1;
    }

    @Override
    public boolean playForTesting(PlayTestData playTestData) {
        // Test playback is refused for any input, and the test data is never read.
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public void startPlay() {
    }

    @Override
    public void onFirstFrameArrival() {
    }

    @Override
    public SwitchStreamTypeData getSwitchStreamTypeData(int streamType, PlayStreamPayloadData playStreamPayloadData) {
        return null;
    }

    /**
     * Keeps none of the context, view or request, so later calls have no access to them.
     */
    @Override
    public void init(Context context, AbsIjkVideoView absIjkVideoView, HmcpRequest hmcpRequest) {
    }

    @Override
    public void stopFrameDataProxy() {
    }

    @Override
    public boolean sendEvent(byte[] data) {
        // The bytes go to StreamFeatureHelper together with this instance and its boolean is
        // returned as is; this class adds no check for null or empty arrays.
        return StreamFeatureHelper.sendEvent(this, data);
    }

    @Override
    public void onStopInternal() {
    }

    @Override
    public void releaseScreenShot() {
        // Cleanup is delegated; getShortcut returns null, so this class holds no bitmap of its own
        // to free.
        StreamFeatureHelper.releaseScreenShot(this);
    }

    @Override
    public void handleSpecialBundle(Bundle bundle) {
    }

    @Override
    public String getStreamUrl() {
        return null;
    }

    @Override
    public IRenderViewBase getRenderView() {
        // No render view exists here; setRender and updateRenderview are empty, so this stays
        // null.
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void replay() {
    }

    @Override
    public void setRender() {
    }

    @Override
    public void onPLayerError() {
    }
}
