package app.router

/**
 * Every URL is empty until it is assigned.
 */
object H5Config {

    /**
     * Must be set before PageUrls is first used; later changes never reach the built page URLs.
     */
    var baseUrl: String = ""

    var privacyUrl: String = ""

    var agreementUrl: String = ""

    var helpUrl: String = ""

    var rechargeUrl: String = ""

    var apiUrl: String = ""

    var contactUrl: String = ""

    /** The app's name, shown in the privacy dialog's title. */
    var appName: String = ""

    /** Customer-service phone shown in the account-cancel tips; empty until it is assigned. */
    var servicePhone: String = ""

    /** Callers that hold H5Config like a singleton class reach this same object. */
    val instance: H5Config get() = this

    fun getCustomerPhone(): String = servicePhone

    // Built once from the base URL current at first access.
    object PageUrls {
        val rechargePage: String = "${baseUrl}/#/pages/recharge/recharge?source=android"

        val privacyPage: String = "${baseUrl}/#/pages/agreement/privacy-policy"

        val userAgreementPage: String = "${baseUrl}/#/pages/agreement/user-agreement"

        private val contactPage: String = "${baseUrl}/#/pages/contact/contact"
    }
}
