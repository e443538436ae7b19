/*
 * Sets up the Logger library with two adapters. One writes to the console in a compact pretty
 * format with the tag "xigua" and accepts every priority. The other is a FileLogger that writes
 * under the "log" folder of the external app files path. Each call adds both adapters again, so
 * init should run once.
 */
package app.bar

import com.blankj.utilcode.util.PathUtils
import java.io.File
import com.orhanobut.logger.PrettyFormatStrategy
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

object LogConfigurator {

    fun init() {
        // 创建自定义配置
        val config = PrettyFormatStrategy.newBuilder()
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
        val path = PathUtils.getExternalAppFilesPath() + File.separator + "log"
        Logger.addLogAdapter(FileLogger(File(path)))
    }

    // 自定义适配器，允许所有日志级别
    private class AllowAllLogAdapter(config: PrettyFormatStrategy) : AndroidLogAdapter(config) {
        override fun isLoggable(priority: Int, tag: String?): Boolean {
            // 允许所有日志级别
            return true
        }
    }
}
