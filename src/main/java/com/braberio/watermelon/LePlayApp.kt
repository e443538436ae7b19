package com.braberio.watermelon

import com.alibaba.android.arouter.launcher.ARouter
import app.bar.AppMetaData
import app.bar.ProcessChecker
import app.router.H5Config
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.tencent.vasdolly.helper.ChannelReaderUtil
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class LePlayApp : Hilt_LePlayApp() {

    override fun getChannel(): String? {
        return ChannelReaderUtil.getChannel(this)
    }

    override fun onCreate() {
        // The backend and the web pages are reached at the manifest's SERVER_URL.
        val serverUrl = AppMetaData.getMetaData(this, "SERVER_URL") ?: ""
        H5Config.baseUrl = serverUrl
        H5Config.rechargeUrl = serverUrl
        H5Config.apiUrl = serverUrl
        H5Config.appName = getString(applicationInfo.labelRes)
        super.onCreate()

        // Router setup runs only in the main process; other processes of the app skip it.
        if (ProcessChecker.isMainProcess(this)) {
            // ARouter finds its route tables by scanning dex files, which the JVM has none of: the
            // route groups are handed to it before init, whose own services are among them.
            for (group in listOf("arouter", "main", "login", "control", "game_detail", "remote_control", "core_data")) {
                val table = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$$group")
                LogisticsCenter.addRouteGroupDynamic(group, table.getConstructor().newInstance() as IRouteGroup)
            }
            //初始化
            ARouter.init(this)
        }
    }

    override fun onTerminate() {
        super.onTerminate()

        ARouter.getInstance().destroy()
    }

}
