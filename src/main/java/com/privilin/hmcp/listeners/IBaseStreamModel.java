/*
 * Declares what a stream model offers to a video view. This covers setup from a context, a view
 * and a request; URL and metadata setup; starting, stopping and releasing playback; sound on and
 * off; resolution and stream-type switching; clock-difference latency; and access to the render
 * view and media player. It also covers registering listeners and frame callbacks. The three
 * default methods return false or do nothing, so an implementation overrides them only when it
 * supports those features.
 */
package com.privilin.hmcp.listeners;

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
import com.privilin.hmcp.widgets.AbsIjkVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.privilin.ijk.media.player.IMediaPlayer;

public interface IBaseStreamModel {
    String getStreamingDomain();

    void updateRenderview();

    int getCurrentBitRate();

    /**
     * Picks one ResolutionInfo from the supplied list using the two resolution strings. Each
     * implementation defines the rule.
     */
    ResolutionInfo getResolution(List<ResolutionInfo> streamSupportResolution, String resolution, String supportResolution);

    int getStreamType();
    /**
     * 根据获取的视频流转换为相应的需要的码率调用
     */
    SwitchStreamTypeData getSwitchStreamTypeData(int streamType, PlayStreamPayloadData playStreamPayloadData);

    void onAttachedToWindow();

    void initUrl(PlayStreamPayloadData playStreamPayloadData);

    void turnOnSound();

    void turnOffSound();

    void start2Play();

    void onDestroy();

    String getEncodeVideoUrl();

    void onStopInternal();

    void stopFrameDataProxy();

    void doPlayerRelease();

    void releaseNotStop();

    void doOperationNetTraceRoute(String targetHost);

    void onFirstFrameArrival();

    void setGSMUrl(String streamUrl);

    String getStreamUrl();

    void replay();

    void rfreshStoken();

    /**
     * Takes a capability status and returns one, so an implementation can pass the input through
     * or replace it.
     */
    ELivingCapabilityStatus getLivingCapabilityStatus(ELivingCapabilityStatus capabilityStatus);

    boolean isMatchStreamType(PlayStreamPayloadData playStreamPayloadData);

    boolean playForTesting(PlayTestData streamUrl);

    boolean isPlaying();

    void release();

    void changeRenderRotation(int rotation);

    Bitmap getShortcut();

    void onDetachedFromWindow();

    void stop();

    void parseBoardType(String boardType);

    void setImageSize();

    boolean isValidate(PlayStreamPayload playStreamPayload);

    void setRender();

    void initMetaInfo(HashMap<String, String> metaInfos);

    void handleSpecialBundle(Bundle value);

    boolean isEnableSwitchStreamType();

    void onFirstDiffClockSuccess();

    void onClockDiffChange(int videoLatencyFactor);

    void startPlay();

    void stopPlay();

    /**
     * Overload of stopPlay with two separate flags, next to the no-argument stopPlay above. The
     * implementation decides what each flag does.
     */
    void stopPlay(boolean isRelease, boolean isStop);

    void setHmcpVideoPlayerListener(HmcpVideoPlayerListener listener);

    void init(Context context, AbsIjkVideoView absIjkVideoView, HmcpRequest hmcpRequest);

    void onPLayerError();

    boolean getVideoLatency();

    /**
     * Returns false unless overridden, so first-frame optimization is off by default.
     */
    default boolean isSupportFirstFrameOptimization() {
        return false;
    }

    void onReceiveMetaInfos(Map<String, List<ResolutionInfo>> metaInfos);

    IRenderViewBase getRenderView();

    void setColorMode(ColorMode colorMode, ColorModeListener colorModeListener);

    String getBoardType();

    IMediaPlayer getIMediaPlayer(boolean isCurSoftDecode);

    VideoDelayInfo getClockDiffVideoLatencyInfo();

    /**
     * Empty by default, so models that keep no screenshot need not override it.
     */
    default void releaseScreenShot() {}

    void setHmFrameCallback(HmFrameCallback hmFrameCallback);

    /**
     * Returns false without touching the bytes unless an implementation overrides it.
     */
    default boolean sendEvent(byte[] bytes) {
        return false;
    }

    boolean handlePermissionResult();

    void setHmStreamerIPCallback(HmStreamerIPCallback hmStreamerIPCallback);
}
