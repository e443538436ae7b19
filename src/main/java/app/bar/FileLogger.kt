/*
 * Sends every log call into size-capped files. CsvFormatStrategy formats each entry with a
 * second-resolution timestamp and passes the text to HandlerLogger, which posts it to a
 * FileLogWriter on its own started HandlerThread. Each FileLogger instance starts a separate
 * thread named after the folder.
 */
package app.bar

import android.os.HandlerThread
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.LogAdapter
import com.orhanobut.logger.CsvFormatStrategy
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 文件日志
 *
 * @param folder         文件夹路径
 * @param maxFileSize    文件的最大大小。默认大小为 500Kb。
 * @param maxFileCount   文件总数最大个数。默认最大 10 个。
 */
internal class FileLogger(
    folder: File,
    maxFileSize: Int = 512000,
    maxFileCount: Int = 10
) : LogAdapter {

    private val adapter: FormatStrategy = CsvFormatStrategy.newBuilder()
        .logStrategy(
            HandlerLogger(
                HandlerLogger.FileLogWriter(
                    HandlerThread("AndroidFileLogger.$folder").apply { start() }.looper,
                    folder,
                    maxFileSize,
                    maxFileCount
                )
            )
        )
        .dateFormat(
            SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
        )
        .build()

    override fun log(priority: Int, tag: String?, message: String) = adapter.log(priority, tag, message)

    /**
     * Accepts every priority and tag, so any filtering must happen before log is called.
     */
    override fun isLoggable(priority: Int, tag: String?) = true

}
