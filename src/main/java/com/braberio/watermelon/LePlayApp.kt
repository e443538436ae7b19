package com.braberio.watermelon

import router.ARouterHelper
import app.bar.ProcessChecker
import com.tencent.vasdolly.helper.ChannelReaderUtil
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class LePlayApp : Hilt_LePlayApp() {

    override fun getChannel(): String {
        return ChannelReaderUtil.getChannel(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Router setup runs only in the main process; other processes of the app skip it.
        if (ProcessChecker.instance.isMainProcess(this)) {
            //初始化
            ARouterHelper.init(this)
        }
    }

    override fun onTerminate() {
        super.onTerminate()

        ARouterHelper.getRouter().destroy()
    }

}
