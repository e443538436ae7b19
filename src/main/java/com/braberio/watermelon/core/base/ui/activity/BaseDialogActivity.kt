/*
 * Adds one helper on top of BaseBindingActivity: showDispatchQueueDialog passes this activity and
 * a possibly null DispatchQueueInfo to DialogServiceProvider's queue dialog.
 */
package com.braberio.watermelon.core.base.ui.activity

import androidx.viewbinding.ViewBinding

import com.braberio.watermelon.core.common.provider.DialogServiceProvider
import com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo

abstract class BaseDialogActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {

    fun showDispatchQueueDialog(info: DispatchQueueInfo?) {
        DialogServiceProvider.showQueueDialog(this,info)
    }

}
