package app.password

import logging.Logger

/**
 * This is the default handler for every bridge call. Most methods only log the call name and
 * return "" or false. The methods that throw NullPointerException have no default and must be
 * overridden before the page can call them.
 */
open class WebViewInterfaceListener {
    /**
     * Every log line starts with this prefix, so bridge calls can be filtered.
     */
    private val tag = "AndroidWebViewInterfaceListener"

    /**
     * Script receives an empty string when no subclass answers.
     */
    open fun getInfo(type: String, info: String): String {
        Logger.log("$tag getInfo")
        return ""
    }

    open fun aliPay(payInfo: String) {
        Logger.log("$tag aliPay")
    }

    open fun applyNotificationPermission() {
        Logger.log("$tag applyNotificationPermission")
    }

    open fun bindAccount(info: String) {
        Logger.log("$tag bindAccount")
    }

    open fun checkNotificationPermission(): Boolean {
        Logger.log("$tag checkNotificationPermission")
        return false
    }

    open fun captureQRCodeImage(base64ImageStr: String) {
        Logger.log("$tag captureQRCodeImage")
    }

    open fun copyText(copyText: String) {
        Logger.log("$tag copyText: $copyText")
    }

    open fun createShortCut(info: String) {
        Logger.log(tag + " createShortCut")
    }

    /**
     * Stays empty until overridden. The bridge reads it on every getWechatOpenId call.
     */
    open val wechatOpenId: String
        get() = ""

    open fun handle_keyboard(enable: Boolean) {
        Logger.log("$tag handle_keyboard")
    }

    open fun hideFloatWindows() {
        Logger.log("$tag hideFloatWindows")
    }

    open fun instantPlay(gameId: String) {
        Logger.log("$tag instantPlay")
    }

    open fun joinGroup(groupNum: String) {
        Logger.log("$tag joinGroup")
    }

    open fun jumpGameDetail(gameId: String) {
        Logger.log("$tag jumpGameDetail")
    }

    open fun openHelpCenter() {
        Logger.log("$tag openHelpCenter")
    }

    open fun loadAdvertise() {
        Logger.log("$tag loadAdvertise")
    }

    /**
     * Throws on every call. Subclasses must override this method and the other throwing ones:
     * isTurnOnAntiAddiction, getUserData, weiXinPay, back, refreshUserInfo, setInfo,
     * startShowAdvert, setNavBarStyle and tellAndroidBuryData.
     */
    open fun isPayOrderResult(result: String?) {
        throw NullPointerException()
    }

    open fun jumpMoreGame() {
        Logger.log("$tag jumpMoreGame")
    }

    open fun minorConsumptionProtection(value: Int) {
        Logger.log("$tag minorConsumptionProtection")
    }

    open fun openCardPackage() {
        Logger.log("$tag openCardPackage")
    }

    /**
     * In the logs, "payResult1" and "payResult2" tell the one-argument and two-argument pay
     * results apart.
     */
    open fun payResult(code: Int) {
        Logger.log("$tag payResult1")
    }

    open fun openWechat() {
        Logger.log("$tag openWechat")
    }

    open fun isTurnOnAntiAddiction(data: String): String {
        throw NullPointerException()
    }

    open fun getUserData(data: String): String {
        throw NullPointerException()
    }

    open fun payResultWithProduct(code: Int, productData: String) {
        Logger.log("$tag payResult2")
    }

    open fun sendAnotherData(logJson: String) {
        Logger.log("$tag sendAnotherData")
    }

    /**
     * Unlike the other defaults, this one does not log.
     */
    open fun sendLog(act: String, code: Int, logJson: String) {
    }

    open fun toContactUsActivity() {
        Logger.log("$tag toContactUsActivity")
    }

    open fun share() {
        Logger.log("$tag share")
    }

    open fun shareJson(json: String) {
        Logger.log("$tag share")
    }

    open fun startShowTencentAdvert(advertId: String) {
        Logger.log("$tag startShowTencentAdvert")
    }


    open fun tellYourProduct1() {
        Logger.log("$tag tellYourProduct1")
    }

    open fun tellYourCard(cardType: Int) {
        Logger.log("$tag tellYourCard")
    }

    open fun tellYourProduct2() {
        Logger.log("$tag tellYourProduct2")
    }

    open fun toCloudPay() {
        Logger.log("toCloudPay")
    }

    open fun wechatAuthorization() {
        Logger.log("$tag wechatAuthorization")
    }

    open fun toMemberPrivilegeActivity() {
        Logger.log("$tag toMemberPrivilegeActivity")
    }

    open fun toMain() {
        Logger.log("$tag toMain")
    }

    open fun toOtherPage(url: String, title: String, pageStyle: Int) {
        Logger.log("$tag toOtherPage")
    }

    open fun withdrawal() {
        Logger.log("$tag withdrawal")
    }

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
        Logger.log("$tag immediateWithdrawal")
    }

    open fun tellAndroidBuryData(type: Int, tellAndroidBuryData: String?, productData: String?) {
        throw NullPointerException()
    }
}
