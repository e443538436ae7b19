/*
 * Fills LoginServiceProvider.loginService by looking up the login route when ARouter injects into
 * that object.
 */
package com.braberio.watermelon.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.braberio.watermelon.core.common.service.ILoginService

class `LoginServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // target must be LoginServiceProvider, or this cast throws. If the route finds no service,
        // navigation returns null and the cast to ILoginService below throws.
        val substitute = target as LoginServiceProvider
        // The route must match the @Autowired name.
        target.loginService = ARouter.getInstance().build("/login/service/login")
            .navigation() as ILoginService
    }
}
