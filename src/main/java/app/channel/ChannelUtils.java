/*
 * Reads the channel the APK was packaged with through ChannelReaderUtil and never returns null, so
 * callers can use the result directly.
 */
package app.channel;

import android.content.Context;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

/**
 * Reads the packaging channel written into the APK by VasDolly.
 */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    /**
     * Returns the packaging channel, or "" when the APK carries none.
     */
    public static String getChannel(Context context) {
        String channel = ChannelReaderUtil.getChannel(context);
        return channel == null ? "" : channel;
    }
}
