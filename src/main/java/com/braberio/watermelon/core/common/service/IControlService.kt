/*
 * Declares an ARouter provider with two control actions; only the second needs the calling
 * Activity.
 */
package com.braberio.watermelon.core.common.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 控制管理 组件服务
 */
interface IControlService : IProvider {

    fun toHaimayun()

    fun toKaoPuYun(activity: Activity)

}
