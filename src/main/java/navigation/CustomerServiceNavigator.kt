/*
 * Routes to payment and help screens. Web pages open through openWebPage, pay entrances through
 * openPayEntrance, and the customer-service activity through an ARouter path, with or without a
 * channel extra.
 */
package navigation

import app.router.H5Config
import app.router.openPayEntrance
import app.router.openWebPage
import com.alibaba.android.arouter.launcher.ARouter
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean

/**
 * Opens the pages a user reaches to pay or to get help: the recharge web page, a pay entrance and
 * the customer-service screen.
 */
object CustomerServiceNavigator {

    /** Opens the recharge page for the given channel; webFrom is handed to the web screen as is. */
    fun navigate(channelId: String, webFrom: Int) {
        // Appends "&channel=" plus channelId, exactly as given and without encoding, to the
        // configured recharge URL.
        openWebPage(H5Config.PageUrls.rechargePage + "&channel=" + channelId, webFrom = webFrom)
    }

    /** Opens the pay entrance's own page. */
    fun navigate(bean: PayEntranceAppBean) {
        openPayEntrance(bean)
    }

    /**
     * Has the same effect as navigate(bean), since both call openPayEntrance with the bean.
     */
    fun openRecharge(bean: PayEntranceAppBean) {
        openPayEntrance(bean)
    }

    fun openCustomerService(channel: String) {
        ARouter.getInstance()
            .build("/main/activity/customer_service")
            .withString("channel", channel)
            .navigation()
    }

    fun openUrl(url: String) {
        openWebPage(url)
    }

    /**
     * Opens the same customer-service route as openCustomerService, but with no channel extra.
     */
    fun open() {
        ARouter.getInstance()
            .build("/main/activity/customer_service")
            .navigation()
    }
}
