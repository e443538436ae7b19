// Stand-in for com.tencent.vasdolly.helper.ChannelReaderUtil (VasDolly, not served by the Maven
// mirror). The APK built here carries no channel block, so there is never a channel to read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {}

    /** Returns the packaging channel, or null when the APK has none (always, here). */
    public static String getChannel(Context context) {
        return null;
    }
}
