package com.braberio.watermelon.core.common.provider

import router.ARouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.braberio.watermelon.core.common.service.IMainService

class `MainServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouterHelper.instance()
            .service(SerializationService::class.java)
        // Any other target type throws ClassCastException here.
        val substitute = target as MainServiceProvider
        // Keep this route equal to the @Autowired name. A null result makes the cast throw.
        target.mainService = ARouterHelper.instance().build("/main/service/home")
            .navigation() as IMainService
    }
}
