package com.braberio.watermelon;

/**
 * No constants are declared here; the class is final.
 */
public final class AppConstants {
    /**
     * The app's WeChat open-platform app id; WXEntryActivity and WxLoginActivity register with it.
     * Empty here: the real id must be supplied with the build.
     */
    public static final String WECHAT_APP_ID = "";
}
