package com.braberio.watermelon.core.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import java.io.IOException

/**
 * 调度逻辑 组件服务
 */
interface IDispatchService : IProvider {
    /**
     * 重连调度
     */
    @Throws(IOException::class)
    fun reconnectDispatch()

    /**
     * 请求设备成功后统一触发的业务
     */
    fun onRequestDeviceSuccess()

    /**
     * 退出调度
     */
    fun exitDispatch()

    /**
     * 退出调度
     * @param reason 提示文案
     */
    fun exitDispatch(reason: String)

    /**
     * 重试调度
     */
    fun retryDispatch()
}
