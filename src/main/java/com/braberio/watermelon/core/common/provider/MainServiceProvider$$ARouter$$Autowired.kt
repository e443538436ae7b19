/*
 * Fills MainServiceProvider.mainService with the provider that ARouter resolves for
 * /main/service/home, cast to IMainService.
 */
package com.braberio.watermelon.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.braberio.watermelon.core.common.service.IMainService

class `MainServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // This cast smart-casts target for the assignment below. Another target type throws
        // ClassCastException.
        val substitute = target as MainServiceProvider
        // If navigation returns null or another type, this cast throws.
        target.mainService = ARouter.getInstance().build("/main/service/home")
            .navigation() as IMainService
    }
}
