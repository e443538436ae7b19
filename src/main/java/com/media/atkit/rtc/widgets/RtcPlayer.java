/*
 * Adds nothing to BaseRtcPlayer; the constructor passes the context and the video view up.
 */
package com.media.atkit.rtc.widgets;

import android.content.Context;

import com.media.atkit.AbsIjkVideoView;

/**
 * The WebRTC player RtcModel creates.
 */
public class RtcPlayer extends BaseRtcPlayer {
    public RtcPlayer(Context context, AbsIjkVideoView videoView) {
        super(context, videoView);
    }
}
