/*
 * Picks layout limits from one test, whether the smallest screen width is at least 600dp. Tablets
 * get 3 columns and fixed caps, and other screens get 2 columns with Int.MAX_VALUE. The channel
 * name is the device id, with a suffix on tablets.
 */
package app.bar

import android.content.Context
import app.device.DeviceIdManager

object ScreenConfig {

    /** 获取渠道编码：设备标识，平板追加 _pad 后缀 */
    fun getChannelName(context: Context): String {
        // Returns an empty string when there is no device id.
        val deviceId = DeviceIdManager.getInstance().deviceId ?: return ""
        return if (isTablet(context)) deviceId + "_pad" else deviceId
    }

    /**
     * 最大宽度
     */
    fun getMaxWidth(context: Context): Int {
        return if (isTablet(context)) 520 else {
            Integer.MAX_VALUE
        }
    }

    /**
     * 最大高度
     */
    fun getMaxHeight(context: Context): Int {
        return if (isTablet(context)) 480 else {
            Integer.MAX_VALUE
        }
    }

    /**
     * 最小高度
     */
    fun getMinHeight(context: Context): Int {
        return if (isTablet(context)) 420 else {
            Integer.MAX_VALUE
        }
    }

    /**
     * 列数
     */
    fun getColumnCount(context: Context): Int {
        return if (isTablet(context)) 3 else 2
    }

    /**
     * 判断屏幕最小宽度是否达到 600dp（平板）
     */
    fun isTablet(context: Context): Boolean {
        return context.resources.configuration.smallestScreenWidthDp >= 600
    }
}
