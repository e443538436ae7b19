package com.braberio.watermelon

import com.alibaba.android.arouter.launcher.ARouter
import app.bar.ProcessChecker
import com.tencent.vasdolly.helper.ChannelReaderUtil
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class LePlayApp : Hilt_LePlayApp() {

    override fun getChannel(): String? {
        return ChannelReaderUtil.getChannel(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Router setup runs only in the main process; other processes of the app skip it.
        if (ProcessChecker.instance.isMainProcess(this)) {
            //初始化
            ARouter.init(this)
        }
    }

    override fun onTerminate() {
        super.onTerminate()

        ARouter.getInstance().destroy()
    }

}
