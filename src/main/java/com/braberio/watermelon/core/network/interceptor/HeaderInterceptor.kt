/*
 * Adds fixed content, connection and client-type headers plus the app key and device id to every
 * outgoing request, and sets a bearer token only when the request host matches the host in
 * H5Config.rechargeUrl. intercept looks up H5Config.instance, DeviceIdManager and the injected
 * TokenStore on each call. hostMatches decides the match. Each decision is logged with the trace
 * id that TraceIdInterceptor holds for the current thread.
 */
package com.braberio.watermelon.core.network.interceptor

import app.router.H5Config
import app.device.DeviceIdManager
import com.orhanobut.logger.Logger
import app.storage.TokenStore
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URL

class HeaderInterceptor(
    private val tokenManage: TokenStore
) : Interceptor {

    /**
     * A configured value with an http or https scheme is reduced to its host, so any port or path
     * in it is ignored. A value without a scheme is compared as a whole. Both comparisons ignore
     * case.
     */
    private fun hostMatches(requestHost: String, domainOpen: String): Boolean {
        return try {
            val configuredHost = if (domainOpen.startsWith("http://") || domainOpen.startsWith("https://")) {
                URL(domainOpen).host
            } else {
                domainOpen
            }
            requestHost.equals(configuredHost, ignoreCase = true)
        } catch (_: Exception) {
            // Reached only when URL parsing throws. It falls back to a prefix match in either
            // direction, which accepts more hosts than the exact comparison above.
            domainOpen.startsWith(requestHost, ignoreCase = true) ||
                requestHost.startsWith(domainOpen, ignoreCase = true)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request();
        val reqBuilder = request.newBuilder();
        // addHeader appends, so a request that already carries one of these names ends up with two
        // values. Only Authorization below uses header, which replaces any existing value.
        reqBuilder.addHeader("Content-Type", "application/json")
        reqBuilder.addHeader("Connection", "close")
        val config = H5Config.instance
        val appKey = config.agreementUrl
        reqBuilder.addHeader("X-App-Key", appKey)
        val oaid = DeviceIdManager.getInstance().oaid
        reqBuilder.addHeader("X-Device-Id", oaid)
        // X-Client-Type header
        reqBuilder.addHeader("X-Client-Type", "android")
        val requestHost = request.url.host
        val requestUrl = request.url.toString()
        // An empty request host or an empty rechargeUrl gives false before hostMatches runs, so no
        // token is attached while the target is unset.
        val isTargetUrl = requestHost.isNotEmpty() &&
                config.rechargeUrl.isNotEmpty() &&
                hostMatches(requestHost, config.rechargeUrl)
        if (isTargetUrl) {
            val tokenInfo: String? = tokenManage.getTokenInfo()
            val traceId = TraceIdInterceptor.getTraceId()
            val tp = if (traceId != null) "[$traceId] " else ""
            if (!tokenInfo.isNullOrEmpty()) {
                reqBuilder.header("Authorization", "Bearer $tokenInfo")
                Logger.i("${tp}HeaderInterceptor: 已添加 Authorization header, token 长度=${tokenInfo.length}, host=$requestHost, url=$requestUrl")
            } else {
                Logger.w("${tp}HeaderInterceptor: token 为空，未添加 Authorization header, host=$requestHost, url=$requestUrl")
            }
        } else {
            val traceId = TraceIdInterceptor.getTraceId()
            val tp = if (traceId != null) "[$traceId] " else ""
            Logger.i("${tp}HeaderInterceptor: URL 不匹配，未添加 token, host=$requestHost, DOMIN_OPEN=${config.rechargeUrl}, url=$requestUrl")
        }
       
        return chain.proceed(reqBuilder.build());
    }

}
