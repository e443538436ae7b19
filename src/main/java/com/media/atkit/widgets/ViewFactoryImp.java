/*
 * A concrete factory whose final AtPlayer builds a new PriviLioVideoViewImpl on each call from the
 * given context and token.
 */
package com.media.atkit.widgets;

import android.content.Context;

public class ViewFactoryImp extends BaseVideoViewFactory {
    @Override
    public final PriviLioVideoViewImpl AtPlayer(Context context, String userToken) {
        return new PriviLioVideoViewImpl(context, userToken);
    }
}
