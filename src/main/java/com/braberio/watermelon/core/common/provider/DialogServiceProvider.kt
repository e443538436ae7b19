/*
 * Holds the queue dialog service in a singleton. The first access injects dialogService through
 * ARouter. The three methods show, update and dismiss the queue dialog by forwarding to that
 * service.
 */
package com.braberio.watermelon.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.braberio.watermelon.core.common.service.IDialogService
import com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo

@Keep
object DialogServiceProvider {
    @Autowired(name = "/main/service/dialog")
    lateinit var dialogService: IDialogService

    init {
        // ARouter must be initialized before the first access, or the calls below fail.
        ARouter.getInstance().inject(this)
    }

    fun showQueueDialog(context: Context, info: DispatchQueueInfo?){
        // info may be null and is passed on as it is. How null is shown is decided by
        // dialogService.
        dialogService.showQueueDialog(context,info)
    }

    fun updateQueueData(info: DispatchQueueInfo?) {
        // Only the data is forwarded, with no context, so this relies on whatever dialog
        // dialogService currently holds.
        dialogService.updateQueueData(info)
    }

    fun dismissQueueDialog() {
        dialogService.dismissQueueDialog()
    }

}
