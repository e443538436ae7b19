/*
 * Supplies the default native behaviour behind the JavaScript bridge as an open base class whose
 * methods a subclass overrides to do real work. Most defaults only log the call name through
 * Logger and return an empty string or false where a value is required. A group of defaults
 * instead throw NullPointerException, so reaching any of them from page script without an override
 * throws out of that bridge call.
 */
package app.password

import com.orhanobut.logger.Logger

open class WebViewInterfaceListener {
    /**
     * Prefixed to most log messages so output from these defaults can be filtered; toCloudPay logs
     * without it.
     */
    private val tag = "AndroidWebViewInterfaceListener"

    /**
     * An empty string is the default answer handed back to script.
     */
    open fun getInfo(type: String, info: String): String {
        Logger.d("$tag getInfo")
        return ""
    }

    open fun aliPay(payInfo: String) {
        Logger.d("$tag aliPay")
    }

    open fun applyNotificationPermission() {
        Logger.d("$tag applyNotificationPermission")
    }

    open fun bindAccount(info: String) {
        Logger.d("$tag bindAccount")
    }

    open fun checkNotificationPermission(): Boolean {
        Logger.d("$tag checkNotificationPermission")
        return false
    }

    open fun captureQRCodeImage(base64ImageStr: String) {
        Logger.d("$tag captureQRCodeImage")
    }

    /**
     * Unlike the other defaults, this logs the argument itself, so the copied text appears in the
     * debug log.
     */
    open fun copyText(copyText: String) {
        Logger.d("$tag copyText: $copyText")
    }

    open fun createShortCut(info: String) {
        Logger.d(tag + " createShortCut")
    }

    /**
     * A computed getter, so an override can supply a fresh value on every read; the default is
     * empty.
     */
    open val wechatOpenId: String
        get() = ""

    open fun handle_keyboard(enable: Boolean) {
        Logger.d("$tag handle_keyboard")
    }

    open fun hideFloatWindows() {
        Logger.d("$tag hideFloatWindows")
    }

    open fun instantPlay(gameId: String) {
        Logger.d("$tag instantPlay")
    }

    open fun joinGroup(groupNum: String) {
        Logger.d("$tag joinGroup")
    }

    open fun jumpGameDetail(gameId: String) {
        Logger.d("$tag jumpGameDetail")
    }

    open fun openHelpCenter() {
        Logger.d("$tag openHelpCenter")
    }

    open fun loadAdvertise() {
        Logger.d("$tag loadAdvertise")
    }

    /**
     * An override has to keep the nullable String? parameter to match this signature; the bridge
     * still passes a non-null String.
     */
    open fun isPayOrderResult(result: String?) {
        throw NullPointerException()
    }

    open fun jumpMoreGame() {
        Logger.d("$tag jumpMoreGame")
    }

    open fun minorConsumptionProtection(value: Int) {
        Logger.d("$tag minorConsumptionProtection")
    }

    open fun openCardPackage() {
        Logger.d("$tag openCardPackage")
    }

    /**
     * Logged as payResult1, while payResultWithProduct logs payResult2, so the log shows which of
     * the two bridge overloads fired.
     */
    open fun payResult(code: Int) {
        Logger.d("$tag payResult1")
    }

    open fun openWechat() {
        Logger.d("$tag openWechat")
    }

    open fun isTurnOnAntiAddiction(data: String): String {
        throw NullPointerException()
    }

    open fun getUserData(data: String): String {
        throw NullPointerException()
    }

    open fun payResultWithProduct(code: Int, productData: String) {
        Logger.d("$tag payResult2")
    }

    open fun sendAnotherData(logJson: String) {
        Logger.d("$tag sendAnotherData")
    }

    /**
     * Does nothing, not even logging; a subclass decides where act, code and logJson go.
     */
    open fun sendLog(act: String, code: Int, logJson: String) {
    }

    open fun toContactUsActivity() {
        Logger.d("$tag toContactUsActivity")
    }

    open fun share() {
        Logger.d("$tag share")
    }

    /**
     * Logs the same message as share(), so the log alone cannot tell the two calls apart.
     */
    open fun shareJson(json: String) {
        Logger.d("$tag share")
    }

    open fun startShowTencentAdvert(advertId: String) {
        Logger.d("$tag startShowTencentAdvert")
    }


    open fun tellYourProduct1() {
        Logger.d("$tag tellYourProduct1")
    }

    open fun tellYourCard(cardType: Int) {
        Logger.d("$tag tellYourCard")
    }

    open fun tellYourProduct2() {
        Logger.d("$tag tellYourProduct2")
    }

    open fun toCloudPay() {
        Logger.d("toCloudPay")
    }

    open fun wechatAuthorization() {
        Logger.d("$tag wechatAuthorization")
    }

    open fun toMemberPrivilegeActivity() {
        Logger.d("$tag toMemberPrivilegeActivity")
    }

    open fun toMain() {
        Logger.d("$tag toMain")
    }

    open fun toOtherPage(url: String, title: String, pageStyle: Int) {
        Logger.d("$tag toOtherPage")
    }

    open fun withdrawal() {
        Logger.d("$tag withdrawal")
    }

    /**
     * From here to the end, every default except immediateWithdrawal throws NullPointerException;
     * the listener given to the bridge has to override these before a page calls them.
     */
    open fun weiXinPay(payInfo: String?) {
        throw NullPointerException()
    }

    open fun back() {
        throw NullPointerException()
    }

    open fun refreshUserInfo() {
        throw NullPointerException()
    }

    open fun setInfo(info: String?) {
        throw NullPointerException()
    }

    open fun startShowAdvert(advertId: String?) {
        throw NullPointerException()
    }

    open fun setNavBarStyle(style: Int) {
        throw NullPointerException()
    }

    open fun immediateWithdrawal() {
        Logger.d("$tag immediateWithdrawal")
    }

    /**
     * The nullable parameters must be kept in overrides; the bridge always passes non-null
     * strings.
     */
    open fun tellAndroidBuryData(type: Int, tellAndroidBuryData: String?, productData: String?) {
        throw NullPointerException()
    }
}
