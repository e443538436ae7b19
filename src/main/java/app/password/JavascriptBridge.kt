/*
 * Exposes a fixed set of native entry points to JavaScript running in an Android WebView and
 * forwards every call, arguments unchanged, to the single WebViewInterfaceListener given at
 * construction. Only methods marked @JavascriptInterface are reachable from page script, and each
 * public method here carries that annotation. Values the listener returns (strings and one
 * Boolean) flow straight back to the calling script. The bridge holds no state of its own, so what
 * any call does depends wholly on which listener subclass is passed in.
 */
package app.password

import android.webkit.JavascriptInterface

/**
 * Script invokes these methods on a WebView background thread, not the main thread, so listener
 * overrides that touch views or UI state have to post their work to the main thread. To change
 * behaviour, pass a different listener subclass rather than editing the forwarding methods here.
 */
class JavascriptBridge(private val androidInterfaceListener: WebViewInterfaceListener) {

    /**
     * Whatever string the listener produces is returned to script as is; with the base listener
     * the page receives an empty string.
     */
    @JavascriptInterface
    fun getInfo(type: String, info: String): String {
        return androidInterfaceListener.getInfo(type, info)
    }

    @JavascriptInterface
    fun aliPay(payInfo: String) {
        androidInterfaceListener.aliPay(payInfo)
    }

    @JavascriptInterface
    fun applyNotificationPermission() {
        androidInterfaceListener.applyNotificationPermission()
    }

    @JavascriptInterface
    fun bindAccount(info: String) {
        androidInterfaceListener.bindAccount(info)
    }

    @JavascriptInterface
    fun checkNotificationPermission(): Boolean {
        return androidInterfaceListener.checkNotificationPermission()
    }

    @JavascriptInterface
    fun captureQRCodeImage(base64ImageStr: String) {
        androidInterfaceListener.captureQRCodeImage(base64ImageStr)
    }

    @JavascriptInterface
    fun copyText(copyText: String) {
        androidInterfaceListener.copyText(copyText)
    }

    @JavascriptInterface
    fun createShortCut(info: String) {
        androidInterfaceListener.createShortCut(info)
    }

    /**
     * Script can only call methods on a bridge object, not read properties, so this method wraps
     * the listener's wechatOpenId getter, which is empty by default.
     */
    @JavascriptInterface
    fun getWechatOpenId(): String {
        return androidInterfaceListener.wechatOpenId
    }

    @JavascriptInterface
    fun handle_keyboard(enable: Boolean) {
        androidInterfaceListener.handle_keyboard(enable)
    }

    @JavascriptInterface
    fun hideFloatWindows() {
        androidInterfaceListener.hideFloatWindows()
    }

    @JavascriptInterface
    fun instantPlay(gameId: String) {
        androidInterfaceListener.instantPlay(gameId)
    }

    @JavascriptInterface
    fun joinGroup(groupNum: String) {
        androidInterfaceListener.joinGroup(groupNum)
    }

    @JavascriptInterface
    fun jumpGameDetail(gameId: String) {
        androidInterfaceListener.jumpGameDetail(gameId)
    }

    @JavascriptInterface
    fun openHelpCenter() {
        androidInterfaceListener.openHelpCenter()
    }

    @JavascriptInterface
    fun loadAdvertise() {
        androidInterfaceListener.loadAdvertise()
    }

    @JavascriptInterface
    fun isPayOrderResult(result: String) {
        androidInterfaceListener.isPayOrderResult(result)
    }

    @JavascriptInterface
    fun isTurnOnAntiAddiction(data: String): String {
        return androidInterfaceListener.isTurnOnAntiAddiction(data)
    }

    @JavascriptInterface
    fun jumpMoreGame() {
        androidInterfaceListener.jumpMoreGame()
    }

    @JavascriptInterface
    fun minorConsumptionProtection(value: Int) {
        androidInterfaceListener.minorConsumptionProtection(value)
    }

    @JavascriptInterface
    fun openCardPackage() {
        androidInterfaceListener.openCardPackage()
    }

    /**
     * This single-argument form goes to listener.payResult, while the two-argument payResult
     * further down goes to payResultWithProduct, so overriding one listener method does not cover
     * the other.
     */
    @JavascriptInterface
    fun payResult(code: Int) {
        androidInterfaceListener.payResult(code)
    }

    @JavascriptInterface
    fun openWechat() {
        androidInterfaceListener.openWechat()
    }

    @JavascriptInterface
    fun sendLog(act: String, code: Int, logJson: String) {
        androidInterfaceListener.sendLog(act, code, logJson)
    }

    @JavascriptInterface
    fun sendAnotherData(logJson: String) {
        androidInterfaceListener.sendAnotherData(logJson)
    }

    @JavascriptInterface
    fun getUserData(data: String): String {
        return androidInterfaceListener.getUserData(data)
    }

    @JavascriptInterface
    fun toContactUsActivity() {
        androidInterfaceListener.toContactUsActivity()
    }

    @JavascriptInterface
    fun refreshUserInfo() {
        androidInterfaceListener.refreshUserInfo()
    }

    /**
     * The no-argument share maps to listener.share and the overload taking json maps to
     * listener.shareJson; a subclass handling both must override both.
     */
    @JavascriptInterface
    fun share() {
        androidInterfaceListener.share()
    }

    @JavascriptInterface
    fun share(json: String) {
        androidInterfaceListener.shareJson(json)
    }

    @JavascriptInterface
    fun immediateWithdrawal() {
        androidInterfaceListener.immediateWithdrawal()
    }

    @JavascriptInterface
    fun startShowTencentAdvert(advertId: String) {
        androidInterfaceListener.startShowTencentAdvert(advertId)
    }

    @JavascriptInterface
    fun tellYourProduct1() {
        androidInterfaceListener.tellYourProduct1()
    }

    @JavascriptInterface
    fun tellYourCard(cardType: Int) {
        androidInterfaceListener.tellYourCard(cardType)
    }

    @JavascriptInterface
    fun tellYourProduct2() {
        androidInterfaceListener.tellYourProduct2()
    }

    @JavascriptInterface
    fun toCloudPay() {
        androidInterfaceListener.toCloudPay()
    }

    @JavascriptInterface
    fun wechatAuthorization() {
        androidInterfaceListener.wechatAuthorization()
    }

    @JavascriptInterface
    fun toMemberPrivilegeActivity() {
        androidInterfaceListener.toMemberPrivilegeActivity()
    }

    @JavascriptInterface
    fun toMain() {
        androidInterfaceListener.toMain()
    }

    /**
     * The type argument arrives in the listener's pageStyle parameter; the bridge does not
     * interpret its value.
     */
    @JavascriptInterface
    fun toOtherPage(url: String, title: String, type: Int) {
        androidInterfaceListener.toOtherPage(url, title, type)
    }

    @JavascriptInterface
    fun withdrawal() {
        androidInterfaceListener.withdrawal()
    }

    @JavascriptInterface
    fun weiXinPay(payInfo: String) {
        androidInterfaceListener.weiXinPay(payInfo)
    }

    @JavascriptInterface
    fun back() {
        androidInterfaceListener.back()
    }

    /**
     * Routed to payResultWithProduct, not payResult, so the product JSON is handled apart from the
     * plain result code.
     */
    @JavascriptInterface
    fun payResult(code: Int, productJson: String) {
        androidInterfaceListener.payResultWithProduct(code, productJson)
    }

    @JavascriptInterface
    fun setInfo(info: String) {
        androidInterfaceListener.setInfo(info)
    }

    @JavascriptInterface
    fun startShowAdvert(advertId: String) {
        androidInterfaceListener.startShowAdvert(advertId)
    }

    @JavascriptInterface
    fun setNavBarStyle(style: Int) {
        androidInterfaceListener.setNavBarStyle(style)
    }

    /**
     * All three arguments are forwarded in order; the base listener throws here, as it does for
     * setInfo, startShowAdvert and setNavBarStyle, so the listener passed in must override each of
     * them.
     */
    @JavascriptInterface
    fun tellAndroidBuryData(type: Int, tellAndroidBuryData: String, productData: String) {
        androidInterfaceListener.tellAndroidBuryData(type, tellAndroidBuryData, productData)
    }

}
