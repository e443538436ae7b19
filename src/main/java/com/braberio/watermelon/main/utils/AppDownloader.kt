/*
 * Singleton downloader that streams an update APK over OkHttp into a temporary file, then renames
 * it to app_<version>.apk. download returns a flow that emits Idle, then Downloading percentages,
 * then either Success with the path or Error for any exception. isDownloaded, getApkPath and
 * deleteVersion work on the same paths.
 */
package com.braberio.watermelon.main.utils

import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads the update APK, one file per version, into the app's external files dir (or its
 * cache dir when there is none). A file is only renamed to its final name once it is complete,
 * so a stored file always means a finished download.
 */
class AppDownloader private constructor() {

    companion object {
        /**
         * Created on first access; all callers share one instance and one OkHttpClient.
         */
        val instance: AppDownloader by lazy { AppDownloader() }
    }

    sealed class DownloadState {
        object Idle : DownloadState()
        data class Downloading(val progress: Int) : DownloadState()
        data class Success(val filePath: String) : DownloadState()
        data class Error(val message: String?, val throwable: Throwable?) : DownloadState()
    }

    private val client by lazy { OkHttpClient() }

    private fun apkDir(): File {
        val app = Utils.getApp()
        // Each call looks the directory up again and creates it when it is missing.
        val dir = File(app.getExternalFilesDir(null) ?: app.cacheDir, "apk")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    private fun apkFile(version: String): File = File(apkDir(), "app_$version.apk")

    fun isDownloaded(version: String): Boolean {
        val file = apkFile(version)
        // A zero-length file counts as not downloaded.
        return file.exists() && file.length() > 0
    }

    fun getApkPath(version: String): String? {
        return if (isDownloaded(version)) apkFile(version).absolutePath else null
    }

    fun deleteVersion(version: String) {
        apkFile(version).delete()
        // Both the final and the temporary file are removed; delete's false result for an absent
        // file is ignored.
        File(apkDir(), "app_$version.apk.tmp").delete()
    }

    fun download(url: String, version: String): Flow<DownloadState> = flow {
        emit(DownloadState.Idle)
        val target = apkFile(version)
        val temp = File(apkDir(), "app_$version.apk.tmp")
        // execute blocks; the flowOn below moves this work onto the IO dispatcher.
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            val body = it.body ?: throw IOException("empty body")
            val total = body.contentLength()
            var read = 0L
            var lastProgress = -1
            // outputStream truncates an existing temp file, so every new attempt starts from byte
            // zero.
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n == -1) break
                        output.write(buffer, 0, n)
                        read += n
                        // contentLength is -1 when unknown, and then no Downloading state is
                        // emitted. For example, a total of 2,000,000 with 1,000,000 read gives 50.
                        // Long math keeps read*100 from overflowing, and only changed values are
                        // emitted, at most 101 of them.
                        if (total > 0) {
                            val progress = (read * 100 / total).toInt()
                            if (progress != lastProgress) {
                                lastProgress = progress
                                emit(DownloadState.Downloading(progress))
                            }
                        }
                    }
                }
            }
        }
        // The rename happens after the streams close, so the final name appears only for a
        // complete file. A failed rename becomes Error.
        if (!temp.renameTo(target)) throw IOException("cannot save ${target.name}")
        emit(DownloadState.Success(target.absolutePath))
    }.catch { e ->
        emit(DownloadState.Error(e.message, e))
    }.flowOn(Dispatchers.IO)
}
