/*
 * Takes the line-by-line output of OkHttp's HttpLoggingInterceptor and buffers each request or
 * response block per thread, then writes the block as one framed Android log entry when its END
 * line arrives. A line starting with "--> " or "<-- " opens a buffer in the ThreadLocal. Later
 * lines are appended to it. An END line flushes it through logCoalesced and clears the slot. Lines
 * that arrive with no open buffer are framed alone by wrapLine. All output goes through logChunked
 * and carries the current TraceIdInterceptor id.
 */
package com.braberio.watermelon.core.network.interceptor

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 合并日志：把同一段 --> ... --> END / <-- ... <-- END 汇总为一次输出
 */
class HttpCoalesceLogger : HttpLoggingInterceptor.Logger {

    /**
     * One buffer per thread keeps blocks from concurrent calls apart. A null value means no block
     * is open on this thread.
     */
    private val builders = ThreadLocal<StringBuilder?>()

    private fun currentTraceTag(): String {
        val traceId = TraceIdInterceptor.getTraceId()
        return if (traceId != null) "[$traceId] " else ""
    }

    private fun wrapLine(line: String): String {
        val tag = currentTraceTag()
        return buildString {
            append(tag).append("┌── Http (line)\n")
            append(tag).append("").append(line).append('\n')
            append(tag).append("")
        }
    }

    override fun log(message: String) {
        // The END check has to come first: "--> END" also starts with "--> ", so testing
        // isStartLine first would open a new buffer instead of flushing. An END line with no open
        // buffer gets a fresh builder that holds only that line.
        when {
            // 结束行：--> END / <-- END（合并并一次性输出）
            isEndLine(message) -> {
                val sb = builders.get() ?: StringBuilder()
                sb.append(message).append('\n')
                logCoalesced(sb)
                // Clearing the slot stops a pooled thread from adding its next stray line to a
                // block that has already been logged.
                builders.remove()
            }

            // 开始新的一段：以 --> 或 <-- 开头的行
            isStartLine(message) -> {
                // Opening a block replaces any unfinished buffer on this thread, and that buffer's
                // lines are dropped without being logged.
                val sb = StringBuilder()
                builders.set(sb)
                sb.append(message).append('\n')
            }

            else -> {
                val sb = builders.get()

                // 当前线程没有 builder 时，直接单条输出
                if (sb != null) {
                    sb.append(message).append('\n')
                } else {
                    logChunked(wrapLine(message))
                }
            }
        }
    }

    private fun isStartLine(line: String): Boolean {
        return line.startsWith("--> ") || line.startsWith("<-- ")
    }

    private fun isEndLine(line: String): Boolean {
        return line.startsWith("--> END") || line.startsWith("<-- END")
    }

    private fun logCoalesced(builder: StringBuilder) {
        val text = builder.toString()
        val lines = text.trim().split(*charArrayOf())

        val tag = currentTraceTag()
        // min and end are the first and last elements. With a single element both hold the same
        // text, and the loop below runs zero times.
        val min = lines.firstOrNull()?.trim().orEmpty()
        val end = lines.lastOrNull()?.trim().orEmpty()

        val out = buildString {
            append(tag).append("┌── Http (coalesced)\n")
            append(tag).append("").append(min).append('\n')

            // Only elements strictly between the first and the last go through the JSON check. The
            // header and footer are printed unchanged.
            for (i in 1 until lines.lastIndex) {
                val line = lines[i]

                // 以 {} 或 [] 包裹的行按 JSON 美化输出
                val maybeJson = formatJsonOrNull(line)
                if (maybeJson != null) {
                    // 给 json: 行也加 traceId 前缀
                    append(tag).append("").append("json:\n")
                    // 逐行输出
                    maybeJson.split(*charArrayOf()).forEach { jsonLine ->
                        append(tag).append("").append(jsonLine).append('\n')
                    }
                } else {
                    append(tag).append("").append(line).append('\n')
                }
            }

            append(tag).append("").append(end).append('\n')
            append(tag).append("")
        }
        logChunked(out)
    }

    /**
     * Only the outer brackets are checked, not validity, so text such as {not json} still reaches
     * prettyJson and gets re-indented.
     */
    private fun formatJsonOrNull(raw: String): String? {
        val trimmed = raw.trim()
        val isObjectOrArray = (trimmed.startsWith("{") && trimmed.endsWith("}")) ||
            (trimmed.startsWith("[") && trimmed.endsWith("]"))
        if (!isObjectOrArray) return null

        return prettyJson(trimmed)
    }

    /**
     * 轻量 JSON 美化：自动换行、缩进。
     * 目标是“可读”，不是完整 JSON parser（不保证处理所有边界场景）。
     */
    private fun prettyJson(raw: String): String? {
        // A single pass over the characters that tracks string and escape state. For example,
        // {"a":1,"b":[2]} becomes the lines {, then   "a": 1, then   "b": [, then     2, then   ],
        // then }.
        return try {
            val sb = StringBuilder()
            var indent = 0
            var inString = false
            var escape = false

            // indent can fall below zero when closers outnumber openers. The clamp makes those
            // lines print with no indent.
            fun appendIndent() {
                repeat(indent.coerceAtLeast(0)) { sb.append("  ") }
            }

            var i = 0
            while (i < raw.length) {
                val c = raw[i]

                // The character right after a backslash inside a string is copied unchanged, so an
                // escaped quote does not end the string.
                if (escape) {
                    sb.append(c)
                    escape = false
                    i++
                    continue
                }

                when (c) {
                    '\\' -> {
                        sb.append(c)
                        // The escape flag is set only inside a string. A stray backslash outside
                        // one is copied and has no other effect.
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
                        // A closer inside a string is copied as text. Outside a string it moves to
                        // a new line one level shallower.
                        if (!inString) {
                            sb.append('\n')
                            indent--
                            appendIndent()
                            sb.append(c)
                        } else {
                            sb.append(c)
                        }
                    }
                    ',' -> {
                        sb.append(c)
                        if (!inString) {
                            sb.append('\n')
                            appendIndent()
                        }
                    }
                    ':' -> {
                        // Whitespace already in the input is kept, so "a": 1 comes out with two
                        // spaces after the colon.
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

    private fun logChunked(text: String) {
        // The text is split into 3500-character slices, each logged separately. For example, 8000
        // characters give slices of 3500, 3500 and 1000. Empty text logs nothing.
        val chunkSize = 3500
        var start = 0
        while (start < text.length) {
            val end = minOf(start + chunkSize, text.length)
            Log.i("HttpCoalesce", text.substring(start, end))
            start = end
        }
    }
}
