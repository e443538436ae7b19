package com.braberio.watermelon.core.common.service

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 账号 组件服务
 */
interface ILoginService : IProvider {

    /**
     * 登陆
     */
    fun login(context: Context)

    /**
     * 查看各种政策协议
     */
    fun readPolicy(context: Context)
    /**
     * 输入邀请码
     */
    fun inputCode(context: Context, code: String)

    /**
     * 是否已登录
     */
    fun isLogin():Boolean

    /**
     * 登出
     */
    fun logout(context: Context, lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>)

}
