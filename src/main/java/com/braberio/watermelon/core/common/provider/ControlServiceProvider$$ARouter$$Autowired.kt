/*
 * Fills ControlServiceProvider.controlService. It asks ARouter for the provider registered under
 * /remote_control/service/control and casts the result to IControlService.
 */
package com.braberio.watermelon.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.braberio.watermelon.core.common.service.IControlService

class `ControlServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // This cast smart-casts target so its field can be assigned below. A target of any other
        // type throws ClassCastException.
        val substitute = target as ControlServiceProvider
        // If navigation returns null or an object of another type, this cast throws.
        target.controlService = ARouter.getInstance().build("/remote_control/service/control")
            .navigation() as IControlService
    }
}
