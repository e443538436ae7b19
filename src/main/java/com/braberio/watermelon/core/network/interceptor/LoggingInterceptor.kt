/*
 * Times each request through the rest of the chain and writes one summary entry. The entry holds
 * method, URL, status, elapsed time, request headers, and truncated request and response bodies.
 * If proceeding throws, it writes a failure entry instead. Request data is captured before
 * proceed. The response body is read with peekBody, so the response handed back keeps its body.
 * Bodies wrapped in braces or brackets are re-indented by prettyJson. Every entry goes through
 * logChunked under the HttpSummary tag.
 */
package com.braberio.watermelon.core.network.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * 输出 OkHttp 请求响应日志。
 * 只输出一条汇总日志（Request + Response）。
 */
class LoggingInterceptor : Interceptor {

    companion object {

        /**
         * The charset used for request bodies whose content type names none, or that have no
         * content type.
         */
        private val UTF8 = Charset.forName("UTF-8")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The clock starts before the headers and body are captured, so elapsed time includes that
        // work as well as the rest of the chain.
        val startNs = System.nanoTime()

        // This is non-null only while TraceIdInterceptor.intercept is running further up the chain
        // on this same thread.
        val traceId = TraceIdInterceptor.getTraceId()
        val tp = if (traceId != null) "[$traceId] " else ""

        val method = request.method
        val urlStr = request.url.toString()
        // Captured before proceed, so these reflect the request at this point in the chain.
        // Headers added by interceptors that run later do not appear.
        val reqHeaders = headersText(request)
        val reqBody = readRequestBody(request, maxLen = 1024)

        try {
            val response = chain.proceed(request)
            val elapsedMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            // This read happens after the clock stops, so the logged time does not include reading
            // the body.
            val respBody = readResponseBody(response, maxLen = 2048)

            logSummary(
                tp = tp,
                method = method,
                urlStr = urlStr,
                statusCode = response.code,
                elapsedMs = elapsedMs,
                reqHeaders = reqHeaders,
                reqBody = reqBody,
                respBody = respBody
            )
            return response
        } catch (e: Throwable) {
            val elapsedMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            logFailure(
                tp = tp,
                method = method,
                urlStr = urlStr,
                elapsedMs = elapsedMs,
                reqBody = reqBody,
                error = e
            )
            throw e
        }
    }

    /** 打一条汇总日志（状态、请求头、请求体、响应体） */
    private fun logSummary(
        tp: String,
        method: String,
        urlStr: String,
        statusCode: Int,
        elapsedMs: Long,
        reqHeaders: String,
        reqBody: String,
        respBody: String
    ) {
        // Text that does not look like JSON, or that prettyJson cannot handle, is logged as it was
        // read.
        val reqJson = toJsonIfValid(reqBody) ?: reqBody
        val respJson = toJsonIfValid(respBody) ?: respBody

        val frame = buildString {
            append(tp).append("")
            append(tp).append("").append(method).append(' ').append(urlStr).append('\n')
            append(tp).append("├─ Status: ").append(statusCode).append("    Time: ").append(elapsedMs).append("")

            append(tp).append("├─ Request Headers:\n")
            // An empty header text, which headersText returns when there are no headers, is shown
            // as a placeholder rather than a blank section.
            appendLines(tp, reqHeaders.ifEmpty { "<no-headers>" })

            append(tp).append("├─ Request Body:\n")
            appendLines(tp, reqJson)

            append(tp).append("├─ Response Body:\n")
            appendLines(tp, respJson)

            append(tp).append("")
        }
        logChunked("HttpSummary", frame)
    }

    /**
     * Prefixes each element of the split text with the trace tag so that every part of the entry
     * can be matched to its request.
     */
    private fun StringBuilder.appendLines(tp: String, text: String) {
        text.split(*charArrayOf()).forEach { line ->
            append(tp).append("").append(line).append('\n')
        }
    }

    /**
     * The failure entry has no headers or response. The request body is printed without JSON
     * re-indenting. A null error message is appended as the text null.
     */
    private fun logFailure(
        tp: String,
        method: String,
        urlStr: String,
        elapsedMs: Long,
        reqBody: String,
        error: Throwable
    ) {
        val txt = buildString {
            append(tp).append("")
            append(tp).append("").append(method).append(' ').append(urlStr).append('\n')
            append(tp).append("├─ FAILED    Time: ").append(elapsedMs).append("")
            append(tp).append("├─ Request:\n")
            appendLines(tp, reqBody)
            append(tp).append("├─ Error: ").append(error.message).append('\n')
            append(tp).append("")
        }
        logChunked("HttpSummary", txt)
    }

    /**
     * Authorization values are replaced by <redacted> whatever their case. Other header values are
     * copied in full.
     */
    private fun headersText(request: Request): String {
        val headers = request.headers
        if (headers.size == 0) return ""
        val sb = StringBuilder()
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            // 不把鉴权信息写进日志
            val value = if (name.equals("Authorization", ignoreCase = true)) "<redacted>" else headers.value(i)
            sb.append(name).append(": ").append(value).append('\n')
        }
        // trim drops the trailing newline left by the last header.
        return sb.toString().trim()
    }

    private fun readRequestBody(request: Request, maxLen: Int): String {
        // A request without a body, such as a typical GET, is shown as <no-body> without touching
        // any buffer.
        val body = request.body ?: return "<no-body>"
        return try {
            val buffer = Buffer()
            // writeTo serializes the whole body into memory before truncating. Any exception while
            // doing so turns the body into <unavailable> instead of failing the call.
            body.writeTo(buffer)
            // A charset parameter in the content type wins. Otherwise UTF-8 is used.
            val charset = body.contentType()?.charset(UTF8) ?: UTF8
            truncate(buffer.readString(charset), maxLen)
        } catch (e: Exception) {
            "<unavailable>"
        }
    }

    private fun readResponseBody(response: Response, maxLen: Int): String {
        return try {
            // peekBody copies at most maxLen bytes and leaves the original body unread for the
            // caller, so a longer response is already cut here before truncate runs.
            val b = response.peekBody(maxLen.toLong())
            truncate(b.string(), maxLen)
        } catch (e: Exception) {
            "<unavailable>"
        }
    }

    /**
     * Strings no longer than maxLen after cleaning are returned whole. Longer ones keep their
     * first maxLen characters, and "..." is added to the end.
     */
    private fun truncate(s: String, maxLen: Int): String {
        val clean = s.replace(Regex(""), " ").trim()
        return if (clean.length <= maxLen) clean else clean.substring(0, maxLen) + "..."
    }

    /**
     * 将文本格式化为 JSON 字符串。
     * 如果文本以 {} 或 [] 包裹，则返回格式化后的字符串；否则返回 null。
     */
    private fun toJsonIfValid(raw: String): String? {
        // Only the outer brackets are checked. A body like {"a": truncated by readRequestBody
        // loses its closing brace and falls back to raw text.
        val s = raw.trim()
        val isJson = (s.startsWith("{") && s.endsWith("}")) || (s.startsWith("[") && s.endsWith("]"))
        if (!isJson) return null
        return prettyJson(s)
    }

    /**
     * 手动格式化 JSON 字符串（简单的 JSON 格式化工具）。
     */
    private fun prettyJson(raw: String): String? {
        // This works the same way as the scanner in HttpCoalesceLogger. Commas and brackets inside
        // strings are left alone: [1,{"k":"a,b"}] becomes the lines [, then   1, then   {, then
        // "k": "a,b", then   }, then ].
        return try {
            val sb = StringBuilder()
            var indent = 0
            var inString = false
            var escape = false

            fun appendIndent() {
                repeat(max(indent, 0)) { sb.append("  ") }
            }

            var i = 0
            while (i < raw.length) {
                val c = raw[i]

                // The character after a backslash inside a string is copied unchanged, so an
                // escaped quote does not flip inString.
                if (escape) {
                    sb.append(c)
                    escape = false
                    i++
                    continue
                }

                when (c) {
                    '\\' -> {
                        sb.append(c)
                        // Backslashes outside strings do not start an escape.
                        if (inString) escape = true
                    }
                    '"' -> {
                        sb.append(c)
                        inString = !inString
                    }
                    '{', '[' -> {
                        sb.append(c)
                        if (!inString) {
                            sb.append('\n')
                            indent++
                            appendIndent()
                        }
                    }
                    '}', ']' -> {
                        // The closer moves to its own line one level shallower. A negative indent
                        // just prints no spaces.
                        if (!inString) {
                            sb.append('\n')
                            indent--
                            appendIndent()
                            sb.append(c)
                        } else sb.append(c)
                    }
                    ',' -> {
                        sb.append(c)
                        if (!inString) {
                            sb.append('\n')
                            appendIndent()
                        }
                    }
                    ':' -> {
                        // Colons inside strings, such as in times or URLs, keep their original
                        // form.
                        if (!inString) {
                            sb.append(": ")
                        } else {
                            sb.append(c)
                        }
                    }
                    else -> sb.append(c)
                }
                i++
            }

            sb.toString()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 分块输出长日志
     */
    private fun logChunked(tag: String, text: String) {
        // Slices of 3500 characters keep each Log.i call within logcat's per-entry length limit.
        // For example, a 5000-character entry is logged as 3500 and then 1500 characters.
        val chunkSize = 3500
        var start = 0
        while (start < text.length) {
            val end = min(start + chunkSize, text.length)
            Log.i(tag, text.substring(start, end))
            start = end
        }
    }
}
