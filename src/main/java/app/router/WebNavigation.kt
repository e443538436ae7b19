/*
 * Routes to the web activity through ARouter, passing either a page URL with display options or a
 * pay-entrance bean as extras.
 */
package app.router

import com.alibaba.android.arouter.launcher.ARouter
import android.util.Log
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean

/**
 * Does nothing.
 */
fun init(){

}

fun openWebPage(
    webUrl: String,
    showToolbar: Boolean = false,
    title: String = "",
    params: String = "",
    webFrom: Int = -1
) {
    Log.i("toWebPage", "webUrl: $webUrl")
    ARouter.getInstance()
        .build("/main/activity/web")
        .withString("web_url", webUrl)
        .withBoolean("show_toolbar", showToolbar)
        .withString("title", title)
        .withString("params", params)
        .withInt("web_from", webFrom)
        .navigation()
}

fun openRecharge(showToolbar: Boolean, webFrom: Int = -1) {
    // rechargePage is built from baseUrl when PageUrls is first accessed, so later changes to
    // baseUrl don't reach it. The title and params are left empty.
    openWebPage(H5Config.PageUrls.rechargePage, showToolbar, webFrom = webFrom)
}

fun openPayEntrance(payEntranceAppBean: PayEntranceAppBean, showToolbar: Boolean = false) {
    // Sends no web_url, title, params or web_from extras.
    ARouter.getInstance()
        .build("/main/activity/web")
        .withParcelable("pay_entrance_app_data", payEntranceAppBean)
        .withBoolean("show_toolbar", showToolbar)
        .navigation()
}
