/*
 * Satisfies IViewFactory by passing the context and user token to AtPlayer, which subclasses
 * implement to build the concrete video view.
 */
package com.media.atkit.widgets;

import android.content.Context;

import com.media.atkit.IPriviLioVideoView;
import com.media.atkit.listeners.IViewFactory;

abstract class BaseVideoViewFactory implements IViewFactory {
    public BaseVideoViewFactory() {}

    @Override
    public IPriviLioVideoView getHmcpVideoView(Context content, String userToken, boolean isTest) {
        return AtPlayer(content, userToken);
    }

    public abstract PriviLioVideoViewImpl AtPlayer(Context context, String userToken);

}
