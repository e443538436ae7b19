/*
 * Shows a queue popup and keeps a reference to it so later calls can refresh or close it. The
 * reference is cleared both by the dismiss callback and by dismissQueueDialog. After that,
 * updateQueueData does nothing.
 */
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
import com.lxj.xpopup.XPopup

@Route(path = "/main/service/dialog")
class DialogService:IDialogService {
    private var queueDialog: QueueDialog? = null

    override fun init(context: Context?) {
    }

    override fun showQueueDialog(context: Context, info: DispatchQueueInfo?) {
        // The popup closes on an outside tap or a drag but not on the back key, and it is
        // destroyed after dismissal. The as? cast leaves the field null if show() does not return
        // a QueueDialog.
        queueDialog =  XPopup.Builder(context)
            .isDarkTheme(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .enableDrag(true)
            .setPopupCallback(object : PopupListenerAdapter() {
                override fun onDismiss(popupView: BasePopupView?) {
                    queueDialog = null
                }
            })
            .dismissOnBackPressed(false)
            .asCustom(QueueDialog(context,info)).show() as? QueueDialog
    }

    /**
     * Does nothing when no popup is held.
     */
    override fun updateQueueData(info: DispatchQueueInfo?){
        queueDialog?.updateQueueInfo(info)
    }

    override fun dismissQueueDialog() {
       queueDialog?.dismiss()
        queueDialog = null
    }
}
