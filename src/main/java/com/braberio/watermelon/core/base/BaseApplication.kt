/*
 * Stores the context in a static holder once the base context is attached. In onCreate it then
 * starts libraries in a fixed order: logging, toasts, MMKV and crash reporting, then a launch
 * counter, screen adaptation, the X5 web core, device-id statistics and the consent-gated SDKs.
 * The counter and the consent check read MMKV, so they must follow MMKV.initialize. Subclasses
 * supply the channel.
 */
package com.braberio.watermelon.core.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.multidex.MultiDexApplication
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import crash.CrashReporter
import app.device.DeviceIdManager
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.unit.Subunits
import me.jessyan.autosize.utils.ScreenUtils
import com.hjq.toast.Toaster
import com.hjq.toast.ToastStrategy
import app.bar.PriviLioGameController
import app.bar.LogConfigurator
import app.bar.ScreenConfig

abstract class BaseApplication : MultiDexApplication() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var appContext: Context

        @SuppressLint("StaticFieldLeak")
        private lateinit var instance: BaseApplication

        /**
         * Throws UninitializedPropertyAccessException if called before attachBaseContext has run,
         * because appContext is lateinit.
         */
        fun getContext(): Context = appContext
        fun setContext(context: Context) {
            appContext = context
        }

        fun setApplication(application: BaseApplication) {
            instance = application
        }
    }

    /**
     * Runs before onCreate, so getContext already works during library setup there; it stores the
     * base context, not applicationContext.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        setContext(base)
        setApplication(this)
    }



    override fun onCreate() {
        super.onCreate()

        LogConfigurator.init()//日志配置
        //toast初始化
        Toaster.init(this)
        //用于确定是否启用调试功能
        Toaster.setDebugMode(false)
        Toaster.setStrategy(ToastStrategy())
        //mmkv本地存储
        MMKV.initialize(this)
        //初始化崩溃日志上报
        CrashReporter.init(this)


        // A missing key reads as 0, so the first launch stores 1 and the fifth stores 5.
        val launchCount : Int = MMKV.defaultMMKV().decodeInt("app_launch_count",0)
        //mmkv 记录用户启动次数
        MMKV.defaultMMKV().encode("app_launch_count",launchCount+1)

        configureAutoSize()// 屏幕适配配置
        initX5Core()// 初始化腾讯 X5 内核
        initStatistics()// 初始化数据统计
        initPrivacyServices()// 延迟初始化 SDK 服务

    }


    /**
     * Sets a starting design width of 375 dp and a units-manager design size for MM subunits, with
     * sp support off and the system font scale ignored. The listener then replaces the dp design
     * size for each activity.
     */
    private fun configureAutoSize() {
        AutoSizeConfig.getInstance()
            .setCustomFragment(true)
            .setExcludeFontScale(true)
            .setLog(false)
            .setDesignWidthInDp(375)
            .getUnitsManager()
            .setSupportSP(false)  // 不支持 sp 单位
            .setDesignSize(1626f, 750f)
            .setSupportSubunits(Subunits.MM)

        AutoSizeConfig.getInstance().setOnAdaptListener(AdaptListener())
    }

    private class AdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any?, activity: Activity?) {
            if (activity == null) return

            try {
                // The screen size is read again on each adaptation, so a rotated activity gets its
                // current width and height.
                val screenSize = ScreenUtils.getScreenSize(activity)
                AutoSizeConfig.getInstance().setScreenWidth(screenSize[0])
                AutoSizeConfig.getInstance().setScreenHeight(screenSize[1])

                val isTabletDevice = ScreenConfig.isTablet(activity)
                val orientation = activity.resources.configuration.orientation

                // There are four cases by orientation and tablet flag. For example, a phone in
                // landscape gets 667 by 360 dp, and a tablet in portrait gets 600 by 1024.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (isTabletDevice) {
                        AutoSizeConfig.getInstance()
                            .setDesignWidthInDp(1024)
                            .setDesignHeightInDp(600)
                    } else {
                        AutoSizeConfig.getInstance()
                            .setDesignWidthInDp(667)
                            .setDesignHeightInDp(360)
                    }
                } else {
                    if (isTabletDevice) {
                        AutoSizeConfig.getInstance()
                            .setDesignWidthInDp(600)
                            .setDesignHeightInDp(1024)
                    } else {
                        AutoSizeConfig.getInstance()
                            .setDesignWidthInDp(360)
                            .setDesignHeightInDp(667)
                    }
                }
            } catch (e: Exception) {
                // Any failure falls back to the phone portrait size, so adaptation still goes
                // ahead with 360 by 667.
                Log.e("AutoSize", "onAdaptBefore 异常，降级到手机设计宽度", e)
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(360)
                    .setDesignHeightInDp(667)
            }
        }

        override fun onAdaptAfter(target: Any?, activity: Activity?) {}
    }

    private fun initStatistics() {
        val channel = getChannel()
        // A null or empty channel is replaced with the fixed app id test.
        if (channel.isNullOrEmpty()) {
            DeviceIdManager.getInstance().initWithAppId(this, "test")
        } else {
            DeviceIdManager.getInstance().initWithAppId(this, channel)
        }
    }

    /**
     * The loader settings are passed first, then downloading over mobile data is allowed, before
     * environment setup starts with a callback that only logs.
     */
    private fun initX5Core() {
        val tbsSettings = mutableMapOf<String, Any>()
        tbsSettings["use_speedy_classloader"] = true
        tbsSettings["use_dexloader_service"] = true
        QbSdk.initTbsSettings(tbsSettings)

        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(this, TbsInitCallback())
    }

    private class TbsInitCallback : QbSdk.PreInitCallback {
        override fun onCoreInitFinished() {
            Log.i("TBS", "X5 内核初始化完成")
        }
        override fun onViewInitFinished(isX5Core: Boolean) {
            Log.i("TBS", "X5 内核加载 " + if (isX5Core) "成功" else "失败，使用系统内核")
        }
    }

    /**
     * The setup that waits for privacy consent: run at start, and again once the user agrees.
     */
    fun initPrivacyServices() {
        // decodeBool returns false when the key was never written, so nothing runs until consent
        // is stored. Each later call made with consent stored repeats both setup calls.
        if (MMKV.defaultMMKV().decodeBool("privacy_status")) {
            // 已同意隐私政策，请求 OAID
            // OAID is requested only after privacy consent has been stored.
            DeviceIdManager.getInstance().requestOaid(this)
            PriviLioGameController.initSdk(this)
        }
    }

    abstract fun getChannel(): String?

}
