/*
 * Creates a video view for a context and a user token; isEmpty is passed through to the
 * implementation.
 */
package com.media.atkit.listeners;

import android.content.Context;

import com.media.atkit.IPriviLioVideoView;

public interface IViewFactory {
    IPriviLioVideoView getHmcpVideoView(Context context, String userToken, boolean isEmpty);
}
