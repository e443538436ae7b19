/*
 * Reaches the main module's navigation and dialogs through a singleton. The first access injects
 * mainService through ARouter. Every method forwards its arguments unchanged, including the
 * payment dialog callbacks.
 */
package com.braberio.watermelon.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.braberio.watermelon.core.common.service.IMainService
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean

@Keep
object MainServiceProvider {

    @Autowired(name = "/main/service/home")
    lateinit var mainService: IMainService

    init {
        // ARouter must be initialized before first access. Otherwise mainService stays unset and
        // each call throws.
        ARouter.getInstance().inject(this)
    }

    fun toMain(context: Context) {
        mainService.toMain(context)
    }

    fun showAuthenticationDialog(context: Context) {
        // Both this dialog and the main screen get the caller's context directly. An Activity
        // context is the usual choice for dialogs.
        mainService.showAuthenticationDialog(context)
    }

    /**
     * The three callbacks are handed over as they are. When each one runs, and with which String
     * for infoCallback, is decided inside mainService.
     */
    fun showPayWebBottomDialog(
        context: Context,
        payEntranceAppBean: PayEntranceAppBean,
        dismiss: () -> Unit,
        buySuccess: () -> Unit,
        infoCallback: (String) -> Unit
    ) {
        mainService.showPayWebBottomDialog(
            context,
            payEntranceAppBean,
            dismiss,
            buySuccess,
            infoCallback
        )
    }

    fun dismissPayWebBottomDialog() {
        // This takes no context, so it relies on mainService to track the payment dialog it
        // opened.
        mainService.dismissPayWebBottomDialog()
    }
}
