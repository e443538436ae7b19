/*
 * Serves login calls under the ARouter path /login/service/login. login opens WxLoginActivity,
 * inputCode opens InputCodeActivity with the phone number, and isLogin reports whether UserManager
 * holds user info.
 */
package com.braberio.watermelon.login.service

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.service.ILoginService
import com.braberio.watermelon.login.ui.InputCodeActivity
import com.braberio.watermelon.login.ui.WxLoginActivity
import app.storage.UserManager

@Route(path = "/login/service/login")
class LoginService : ILoginService {
    override fun init(context: Context?) {

    }

    override fun logout(
        context: Context,
        owner: LifecycleOwner,
        observer: Observer<Boolean>,
    ) {
    }

    override fun isLogin(): Boolean {
        // Any non-null userInfo counts as logged in; nothing here checks what it contains.
        return UserManager.userInfo != null
    }

    override fun login(context: Context) {
        WxLoginActivity.start(context)
    }

    override fun readPolicy(context: Context) {
    }

    override fun inputCode(
        context: Context,
        phone: String,
    ) {
        InputCodeActivity.start(context, phone)
    }
}
