/*
 * Exposes a dispatch-connection controller as a routed service. init resolves a
 * DispatchCenterManager through a Hilt entry point on the application context, and every other
 * method forwards one call to that manager. init must run first, because the manager is a lateinit
 * field and any earlier call throws UninitializedPropertyAccessException.
 */
package com.braberio.watermelon.core.data.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.common.service.IDispatchService

import java.io.IOException

import app.provider.ProviderHolder

import dispatch.center.DispatchCenterManager

import dagger.hilt.EntryPoints

@Route(path = "/core_data/service/dispatch")
class DispatchService : IDispatchService {
    lateinit var disPatchCenterManage: DispatchCenterManager

    override fun init(context: Context?) {
        // A null context fails here with IllegalStateException, so the manager is never left half
        // set up.
        val applicationContext = context?.applicationContext ?: throw IllegalStateException()
        disPatchCenterManage = EntryPoints.get(
            applicationContext,
            ProviderHolder::class.java,
        ).roomProvider
    }

    override fun onRequestDeviceSuccess() {
        disPatchCenterManage.disconnect("hmcp_request_dev_success")
    }

    override fun retryDispatch() {
        disPatchCenterManage.retryConnect()
    }

    override fun exitDispatch() {
        disPatchCenterManage.disconnectGracefully()
    }

    override fun exitDispatch(reason: String) {
        disPatchCenterManage.disconnect(reason)
    }

    @Throws(IOException::class)
    override fun reconnectDispatch() {
        disPatchCenterManage.createSocket()
    }
}
