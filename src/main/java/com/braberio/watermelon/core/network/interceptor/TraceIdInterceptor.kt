package com.braberio.watermelon.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/**
 * TraceId 拦截器
 * 为每次HTTP请求生成一个 traceId，并将其存储在 ThreadLocal 中
 */
class TraceIdInterceptor : Interceptor {

    companion object {
        /**
         * traceId 生成器计数器
         */
        private val counter = AtomicLong(0)

        /**
         * ThreadLocal 存储当前线程的 traceId
         */
        private val traceIdHolder = ThreadLocal<String>()

        /**
         * 获取当前线程的 traceId
         */
        fun getTraceId(): String? {
            return traceIdHolder.get()
        }
    }

    /**
     * 生成新的 traceId（由计数器和 UUID 前 8 位格式化而成）
     */
    private fun generateTraceId(): String {
        val id = counter.incrementAndGet()
        val uuid = UUID.randomUUID().toString().substring(0, 8)
        return String.format("%d-%s", id, uuid)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // 生成新的 traceId
        val traceId = generateTraceId()

        // 存储到 ThreadLocal
        traceIdHolder.set(traceId)

        try {
            // 执行请求
            val response = chain.proceed(chain.request())
            return response
        } finally {
            // 清理 ThreadLocal
            traceIdHolder.remove()
        }
    }
}
