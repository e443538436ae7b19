package com.braberio.watermelon.core.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean

/**
 * 主页 组件服务
 */
interface IMainService : IProvider {
    /**
     *从其他模块跳转主页面
     */
    fun toMain(context: Context)

    /**
     * 显示支付弹框
     */
    fun showPayWebBottomDialog(
        context: Context,
        data: PayEntranceAppBean,
        onPaySuccess: (() -> Unit)? = null,
        onPayCancel: (() -> Unit)? = null,
        onPayFail: (String) -> Unit
    )

    /**
     * 关闭支付弹框
     */
    fun dismissPayWebBottomDialog()

    /**
     * 显示认证弹窗
     */
    fun showAuthenticationDialog(context: Context)
}
