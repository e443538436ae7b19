/*
 * Forwards dispatch actions to the service that ARouter injects on first access: exiting,
 * confirming a device request, reconnecting and retrying. Each method only delegates, so all
 * behavior and any needed call order live in dispatchService.
 */
package com.braberio.watermelon.core.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.braberio.watermelon.core.common.service.IDispatchService
import java.io.IOException

/**
 * 调度业务服务
 */
@Keep
object IDispatchServiceProvider {

    /**
     *业务接口类
     */
    @Autowired(name = "/core_data/service/dispatch")
    lateinit var dispatchService: IDispatchService

    init {
        // If injection fails or ARouter is not initialized, every forwarding call below throws.
        ARouter.getInstance().inject(this)
    }

    /**
     * 退出调度
     */
    fun exitDispatch() {
        // This no-argument overload sends no reason. The String overload further down is a
        // separate call on dispatchService.
        dispatchService.exitDispatch()
    }

    /**
     * 请求设备成功
     */
    fun onRequestDeviceSuccess() {
        dispatchService.onRequestDeviceSuccess()
    }

    /**
     * 调度重新连接
     * @throws IOException
     */
    @Throws(IOException::class)
    fun reconnectDispatch() {
        // An IOException raised by dispatchService passes straight through to the caller.
        dispatchService.reconnectDispatch()
    }

    /**
     * 重试调度
     */
    fun retryDispatch() {
        dispatchService.retryDispatch()
    }

    /**
     * 关闭调度
     * @param reason 原因
     */
    fun exitDispatch(reason: String) {
        // reason is forwarded as given, with no check for an empty value.
        dispatchService.exitDispatch(reason)
    }
}
