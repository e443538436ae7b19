/*
 * Holds the remote-control service in a singleton. The first access runs init, where ARouter
 * injects controlService, and both methods forward their calls to that service unchanged.
 */
package com.braberio.watermelon.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.braberio.watermelon.core.common.service.IControlService

@Keep
object ControlServiceProvider {
    @Autowired(name = "/remote_control/service/control")
    lateinit var controlService: IControlService

    init {
        // ARouter must be initialized first. If injection leaves controlService unset, the methods
        // below throw UninitializedPropertyAccessException.
        ARouter.getInstance().inject(this)
    }

    fun toHiamyun() {
        controlService.toHaimayun()
    }

    fun toKaoPuYun(activity: Activity) {
        controlService.toKaoPuYun(activity)
    }
}
