package com.braberio.watermelon.core.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo

/**
 * 弹窗 组件服务
 */
interface IDialogService : IProvider {
    /** 显示排队弹窗 */
    fun showQueueDialog(
        activityContext: Context,
        info: DispatchQueueInfo?
    )

    /** 更新排队实时数据 */
    fun updateQueueData(info: DispatchQueueInfo?)

    /** 关闭排队弹窗 */
    fun dismissQueueDialog()
}
