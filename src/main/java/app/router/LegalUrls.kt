package app.router

object LegalUrls {

    /**
     * Copied once when LegalUrls is loaded; later H5Config changes do not reach these fields.
     */
    @JvmField
    var privacyUrl: String = H5Config.privacyUrl

    @JvmField
    var helpUrl: String = H5Config.helpUrl

    /** The WeChat app id used by the WeChat login screen; the same value as AppConstants.WECHAT_APP_ID. */
    const val WX_APP_ID: String = com.braberio.watermelon.AppConstants.WECHAT_APP_ID
}
