package app.bar

import com.blankj.utilcode.util.o0Oo0oo_2
import java.io.File
import logger.LogConfig
import logger.LogPrinter
import logger.Logger

object LogConfigurator {

    fun init() {
        // 创建自定义配置
        val config = LogConfig.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .methodOffset(0)
            .tag("xigua")
            .build()

        // 添加自定义适配器 - 允许所有日志
        Logger.addLogAdapter(
            AllowAllLogAdapter(config)
        )
        // 添加文件日志适配器
        val path = o0Oo0oo_2.OooO0OO() + File.separator + "log"
        Logger.addLogAdapter(FileLogger(File(path)))
    }

    // 自定义适配器，允许所有日志级别
    private class AllowAllLogAdapter(config: LogConfig?) : LogPrinter(config) {
        override fun isLoggable(priority: Int, tag: String?): Boolean {
            // 允许所有日志级别
            return true
        }
    }
}
