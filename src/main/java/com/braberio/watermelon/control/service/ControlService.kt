package com.braberio.watermelon.control.service

import router.ARouterHelper
import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.service.IControlService

@Route(path = "/remote_control/service/control")
class ControlService : IControlService {

    override fun init(context: Context?) {

    }

    override fun toHaimayun() {
        ARouterHelper.getRouter().build("/control/haimayun").navigation()
    }

    override fun toKaoPuYun(activity: Activity) {
        // 123456 is the request code, so the result is delivered to this activity's
        // onActivityResult.
        ARouterHelper.getRouter().build("/control/kaopuyun").navigation(activity, 123456)
    }

}
