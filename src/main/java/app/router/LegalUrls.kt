package app.router

object LegalUrls {

    /**
     * Copied once when LegalUrls is loaded; later H5Config changes do not reach these fields.
     */
    @JvmField
    var privacyUrl: String = H5Config.privacyUrl

    @JvmField
    var helpUrl: String = H5Config.helpUrl
}
