/*
 * Moves file writing off the calling thread. HandlerLogger posts each formatted line as a Message,
 * and FileLogWriter appends it to the current file when its Looper handles the message. Messages
 * on one looper run one at a time in posting order, so the writer's file state is only touched by
 * that thread. The writer rolls to a new file at maxFileSize and prunes the oldest files at
 * maxFileCount.
 */
package app.bar

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.orhanobut.logger.LogStrategy
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 日志打印产出器
 *
 * @param handler 处理器
 */
class HandlerLogger(private val handler: Handler) : LogStrategy {

    /**
     * 打印日志
     *
     * @param priority 日志级别
     * @param tag 日志标签
     * @param message 日志内容
     */
    override fun log(priority: Int, tag: String?, message: String) {
        // The priority rides in the message's what field and the text in obj; the tag is not
        // forwarded.
        handler.sendMessage(handler.obtainMessage(priority, message))
    }

    /**
     * 日志文件写入器
     *
     * @param looper        Looper对象
     * @param logFolder     日志文件路径
     * @param maxFileSize   日志文件最大大小
     * @param maxFileCount  最大文件个数限制，为0时不限制
     */
    class FileLogWriter(
        looper: Looper,
        private val logFolder: File,
        private val maxFileSize: Int,
        private val maxFileCount: Int
    ) : Handler(looper) {

        /**
         * State shared by getFileWriter and handleMessage; it stays null until the first message
         * opens a file.
         */
        private var currentFile: File? = null
        private var fileWriter: FileWriter? = null
        /**
         * Never reset here, so it keeps rising for the life of this writer, even across hour
         * changes.
         */
        private var fileIndex = 0

        /**
         * 新建日志文件，文件数达到上限时按修改时间顺序删除最早的文件
         *
         * @param logDir        目录地址
         * @param fileNamePrefix    文件名
         * @return  新的文件
         */
        private fun createLogFile(logDir: File, fileNamePrefix: String): File {
            if (!logDir.exists()) {
                logDir.mkdirs()
            }
            if (maxFileCount != 0) {
                logDir.listFiles()?.run {
                    // A limit of 0 skips this block. The loop deletes indices 0 through size -
                    // maxFileCount, which leaves maxFileCount - 1 files so the new file restores
                    // the limit; with a limit of 10 and 12 files, indices 0 to 2 go and 9 remain.
                    if (size >= maxFileCount) {
                        // Modification time, then name, decides which files count as earliest.
                        if(size > 1) sortWith(FileAgeComparator())
                        (size - maxFileCount).takeIf { it >= 0 }?.let { last ->
                            for (i in 0..last) {
                                this[i].delete()
                            }
                        }
                    }
                }
            }
            val file = File(logDir, "${SimpleDateFormat("yyyy-MM-dd-hh").format(Date())}.${fileIndex}.txt")
            currentFile = file
            fileIndex++
            return file
        }

        /**
         * 获取当前文件写入器，文件超过大小上限时切换到新文件
         *
         * @return  文件写入器
         */
        @Throws(IOException::class)
        fun getFileWriter(): FileWriter {
            // Reuses the open writer while the file is under maxFileSize bytes; with 512000, the
            // first message after the file reaches that size rolls to a new file.
            if(fileWriter != null && currentFile != null && currentFile?.length()!! < maxFileSize) {
                return fileWriter!!
            }
            try {
                fileWriter?.close()
            } catch (ignored: Exception) { }
            val file = createLogFile(logFolder, "logs")
            val writer = FileWriter(file, true)
            return writer.also { fileWriter = it }
        }

        /**
         * 处理消息内容
         *
         * @param msg 消息内容
         */
        override fun handleMessage(msg: Message) {
            val content = msg.obj as String
            var fileWriter: FileWriter? = null
            try {
                fileWriter = getFileWriter()
                fileWriter.append(content)
                fileWriter.flush()
            } catch (e: IOException) {
                fileWriter?.run {
                    try {
                        flush()
                        close()
                    } catch (ignored: IOException) {
                    }
                    // Clears the shared field, not the local of the same name, so the next message
                    // reopens through getFileWriter.
                    this@FileLogWriter.fileWriter = null
                }
            }
        }

        /**
         * 文件排序规范（按修改时间，其次按文件名）
         */
        class FileAgeComparator: Comparator<File> {

            override fun compare(p0: File?, p1: File?): Int {
                // Older modification time sorts first, and equal times fall back to name order.
                val byTime = p0!!.lastModified().compareTo(p1!!.lastModified())
                return if (byTime != 0) byTime else p0.name.compareTo(p1.name)
            }

        }

    }

}
