/*
 * Serves as the RTC stream model, reporting stream type 1 and handing render work to an RtcPlayer.
 * init creates the player from the context and host view and calls initVideoView on it, but only
 * when both arguments are non-null. If they are not, player stays null and getRenderView returns
 * null. Most lifecycle methods here have empty bodies.
 */
package com.media.atkit.rtc.widgets;

import android.content.Context;
import android.util.Log;

import com.media.atkit.AbsIjkVideoView;
import com.media.atkit.PriviLioManager;
import com.media.atkit.listeners.IRenderViewBase;
import com.media.atkit.listeners.IStreamModel;

public class RtcModel implements IStreamModel {
    private static final String logTag = "RtcModel";
    private AbsIjkVideoView videoView;
    protected String boardType;
    protected Context mAppContext;
    private RtcPlayer player;
    protected String mCoTurnUrl;
    protected String mInstanceIP;
    protected String mRoomId;
    protected String mSignalUrl;
    protected String mSignalV2Url;

    private void afterInit() {
    }

    public IRenderViewBase getRenderView() {
        // Logs an error and returns null when init never built a player.
        if (isPlayerNull()) {
            return null;
        }
        return this.player.getRenderView();
    }

    public int getStreamType() {
        return 1;
    }

    public void init(Context context, AbsIjkVideoView ijkVideoView) {
        if (context != null && ijkVideoView != null) {
            this.videoView = ijkVideoView;
            this.mAppContext = context.getApplicationContext();
            this.player = new RtcPlayer(context, ijkVideoView);
            this.player.initVideoView(context);
            afterInit();
        }
    }

    public boolean isPlayerNull() {
        if (this.player != null) {
            return false;
        }
        Log.e(logTag, "rtcPlayer is null");
        return true;
    }

    public boolean isPlaying() {
        return false;
    }

    public void onDestroy() {
    }

    public void onFirstFrameArrival() {
    }

    public void release() {
        // videoView and player are assigned together in init, so a non-null videoView means there
        // is a player to stop.
        if (this.videoView != null) {
            this.player.stopPlay();
        }
    }

    public void releaseNotStop() {
    }

    public void setRender() {
        // Re-reads the render type from the manager; player is not checked, so a call before a
        // successful init throws NullPointerException.
        this.player.setRender(PriviLioManager.getInstance().getVideoViewType());
    }

    public void startPlay() {
    }

    public void stopPlay() {
    }

    public void stopPlay(boolean clearLastFrame, boolean clearLastBitmap) {
    }
}
