/*
 * Routes to the main activity and opens the authentication and pay dialogs for other modules. The
 * pay dialog gets a controller whose three callbacks each forward to a lambda from the caller and
 * then drop the stored dialog. As a result, dismissPayWebBottomDialog only reaches a dialog that
 * has not yet reported back.
 */
package com.braberio.watermelon.main.service

import android.content.Context
import android.content.Intent
import app.router.AbstractController
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.service.IMainService
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.braberio.watermelon.main.ui.dialog.AuthenticationDialog
import com.braberio.watermelon.main.ui.dialog.PayWebBottomDialog

@Route(path = "/main/service/home")
class MainService :IMainService {

    override fun init(context: Context?) {
    }


    override fun toMain(context: Context) {
        // Clearing the task and starting a new one leaves the main activity as the only one on the
        // back stack.
        ARouter.getInstance().build("/main/activity/home")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

            .navigation(context)
    }

    override fun showAuthenticationDialog(context: Context){
        // Passes an empty callback, so nothing runs when the dialog reports back.
        AuthenticationDialog.show(context,{})
    }

    /**
     * Holds the open pay dialog. It is null before create and after any controller callback or
     * dismissPayWebBottomDialog.
     */
    var payWebBottomDialog:PayWebBottomDialog? = null
    override fun showPayWebBottomDialog(
        context: Context,
        payEntranceAppBean: PayEntranceAppBean,
        dismiss: (() -> Unit)?,
        buySuccess: (() -> Unit)?,
        infoCallback: ((info:String) -> Unit)
    ) {
         payWebBottomDialog = PayWebBottomDialog.create(context,payEntranceAppBean,object :
             AbstractController(){
             /**
              * 购物成功回调
              */
             override fun reset() {
                buySuccess?.invoke()
                payWebBottomDialog = null
             }

             /**
              * 关闭回调
              */
             override fun start() {
                 dismiss?.invoke()
                 payWebBottomDialog = null
             }

             // Forwards the text to infoCallback, which, unlike the other two callbacks, cannot be
             // null.
             override fun loadUrl(info:String) {
                 infoCallback.invoke(info)
                 payWebBottomDialog = null
             }

         })
    }

    override fun dismissPayWebBottomDialog() {
        payWebBottomDialog?.dismiss()
        payWebBottomDialog = null
    }


}
