package com.braberio.watermelon.main.service

import android.content.Context
import androidx.core.content.ContextCompat
import app.popup.listener.PopupListenerAdapter
import app.res.ColorRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.service.IDialogService
import com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo
import com.braberio.watermelon.main.ui.dialog.QueueDialog
import com.lxj.xpopup.core.BasePopupView
import popup.PopupFactory

@Route(path = "/main/service/dialog")
class DialogService:IDialogService {
    /**
     * Holds the open queue dialog so update and dismiss can reach it; null when none is held.
     */
    private var queueDialog: QueueDialog? = null

    override fun init(context: Context?) {
    }

    override fun showQueueDialog(context: Context, info: DispatchQueueInfo) {
        queueDialog =  PopupFactory.LoadingPopupBuilder(context)
            .backgroundColor(ContextCompat.getColor(context,ColorRes.white))
            .dismissOnTouchOutside(true)
            .hasShadow(false)
            .isDestroyOnDismiss(true)
            .enableDrag(true)
            .setPopupListener(object : PopupListenerAdapter() {
                override fun onCreated(popupView: BasePopupView?) {
                    queueDialog = null
                }
            })
            .setCancelable(false)
            .setPopupView(QueueDialog(context,info)).build() as? QueueDialog
    }

    override fun updateQueueData(info: DispatchQueueInfo){
        // No-op when no dialog is held.
        queueDialog?.updateQueueInfo(info)
    }

    override fun dismissQueueDialog() {
       queueDialog?.OooOo0o()
        // Cleared so later updates do not reach a dialog already dismissed.
        queueDialog = null
    }
}
