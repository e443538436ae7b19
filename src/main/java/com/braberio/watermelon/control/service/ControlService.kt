/*
 * Implements IControlService as an ARouter service that opens two control screens by route path;
 * init does nothing.
 */
package com.braberio.watermelon.control.service

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.service.IControlService

@Route(path = "/remote_control/service/control")
class ControlService : IControlService {

    override fun init(context: Context?) {

    }

    override fun toHaimayun() {
        ARouter.getInstance().build("/control/haimayun").navigation()
    }

    override fun toKaoPuYun(activity: Activity) {
        // Starts the screen for a result, so its result returns to activity with request code
        // 123456.
        ARouter.getInstance().build("/control/kaopuyun").navigation(activity, 123456)
    }

}
