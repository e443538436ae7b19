/*
 * Gives the view its stream source at construction: a new RtcModel is initialised with the context
 * and this view, and only then stored in the inherited streamModel field.
 */
package com.media.atkit.widgets;

import android.content.Context;

import com.media.atkit.AbsIjkVideoView;
import com.media.atkit.rtc.widgets.RtcModel;

/**
 * The WebRTC video view made by ViewFactoryImp.
 */
public class PriviLioVideoViewImpl extends AbsIjkVideoView {
    public PriviLioVideoViewImpl(Context context, String userToken) {
        super(context);
        RtcModel model = new RtcModel();
        model.init(context, this);
        streamModel = model;
    }
}
