/*
 * Gives the rest of the app a static entry point to the login service, which ARouter injects once
 * when the object is first touched.
 */
package com.braberio.watermelon.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.braberio.watermelon.core.common.service.ILoginService

@Keep
object LoginServiceProvider {
    @Autowired(name = "/login/service/login")
    lateinit var loginService: ILoginService

    init {
        // Runs on first access, so loginService is set before any call below.
        ARouter.getInstance().inject(this)
    }

    /**
     * Forwards to the injected service. A failed lookup has already failed at the first access to
     * this object.
     */
    fun isLogin(): Boolean {
        return loginService.isLogin()
    }

    fun login(context: Context) {
        loginService.login(context)
    }
}
