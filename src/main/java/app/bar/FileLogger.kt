package app.bar

import android.os.HandlerThread
import o00OoOO0.OooOO0O_2
import o00OoOO0.OooOOO0_2
import o00OoOO0.OooO_2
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
) : OooOOO0_2 {

    /**
     * Each FileLogger starts its own HandlerThread, so all file writes for this folder run on that
     * thread in the order sent.
     */
    private val adapter: OooOO0O_2 = OooO_2.OooO0OO()
        .OooO0OO(
            HandlerLogger(
                HandlerLogger.FileLogWriter(
                    HandlerThread("AndroidFileLogger.$folder").apply { start() }.looper,
                    folder,
                    maxFileSize,
                    maxFileCount
                )
            )
        )
        .OooO0O0(
            SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
        )
        .OooO00o()

    override fun OooO00o(priority: Int, tag: String?, message: String) = adapter.OooO00o(priority, tag, message)

    /**
     * Returns true for every priority and tag.
     */
    override fun OooO0O0(priority: Int, tag: String?) = true

}
