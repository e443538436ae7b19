/*
 * Watches every HTTP response for an expired-session code and, when it appears, resends the
 * request with a fresh bearer token. intercept reads the whole response body into a string and
 * parses its top-level "code". For 10103 it takes a lock on the interceptor instance, then chooses
 * between two paths. If TokenStore already holds a different token than the request carried, it
 * retries with that token. Otherwise refreshTokenSync calls the refresh endpoint through a
 * separate, lazily built Retrofit client and stores the result in TokenStore. If the refresh
 * yields nothing, stored credentials are cleared, a toast is shown and navigateToLogin is posted
 * to the main looper. Every path returns a body rebuilt from bytes already read, because the
 * original stream can only be consumed once.
 */
package com.braberio.watermelon.core.network.interceptor

import app.network.adapter.ApiResponseCallAdapterFactory
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import api.WmApiService
import com.braberio.watermelon.core.base.BaseApplication
import com.skydoves.sandwich.ApiResponse
import app.router.H5Config
import app.device.DeviceIdManager
import kotlinx.coroutines.runBlocking
import com.orhanobut.logger.Logger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.alibaba.android.arouter.launcher.ARouter
import app.storage.TokenStore
import app.storage.UserManager
import com.hjq.toast.Toaster
import java.util.concurrent.TimeUnit

/**
 * Token Interceptor
 * 监听返回数据中的code，如果code=10103（Token过期），则自动重新获取token，并替换原请求的token重新发送接口
 */
class TokenInterceptor : Interceptor {

    /** 日志前缀，包含TraceId（如果有） */
    private fun getLogPrefix(): String {
        // When no trace id is available the prefix is empty, so log lines simply carry no prefix.
        val traceId = TraceIdInterceptor.getTraceId()
        return if (traceId != null) "[$traceId] " else ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The request is always sent first, and token checking looks only at what comes back, so a
        // refresh costs at least two round trips.
        val response = chain.proceed(originalRequest)

        // 读取响应体
        val responseBody = response.body
        // string() reads the body to the end and closes it; a missing body becomes "", which later
        // fails JSON parsing and leaves code at -1.
        val responseBodyString = responseBody?.string() ?: ""
        val mediaType = responseBody?.contentType()

        // 检查code是否为10103（Token过期）
        var code = -1
        try {
            // Non-JSON text, a top-level JSON array or the empty string all throw here, so they
            // fall through to the pass-through path with code -1.
            val jsonObject = org.json.JSONObject(responseBodyString)
            code = jsonObject.optInt("code", -1)
        } catch (e: Exception) {
            // 解析失败，返回原响应
        }

        val logPrefix = getLogPrefix()
        // Only the exact value 10103 starts the refresh logic; every other code, including other
        // error codes, is returned unchanged.
        if (code == 10103) {
            // 加锁，串行处理token过期
            synchronized(this@TokenInterceptor) {
                // The header "Bearer abc" yields "abc"; a request without an Authorization header
                // yields null, which sends control to the refresh branch below.
                val oldToken = originalRequest.header("Authorization")?.removePrefix("Bearer ")

                // 检查TokenStore中是否已经有新token（其他线程可能已经刷新）
                val currentToken = TokenStore.tokenInfo

                // 如果当前token与原请求的token不同，说明其他线程已经刷新成功，直接使用新token重试
                if (!oldToken.isNullOrEmpty() && !currentToken.isNullOrEmpty() && oldToken != currentToken) {
                    // Example: this request carried "abc", and while it waited for the lock
                    // another thread stored "xyz"; since "abc" != "xyz", it is resent with "Bearer
                    // xyz" and the refresh endpoint is not called.
                    Logger.i("${logPrefix}TokenInterceptor: token 已被其他线程刷新，直接用新 token 重试")
                    val newRequest = originalRequest.newBuilder()
                        .removeHeader("Authorization") // 移除原Authorization header
                        .header("Authorization", "Bearer $currentToken")
                        .build()

                    // 关闭原响应，重新发送请求
                    response.close()
                    // The retried response is returned even if it again reports 10103; there is no
                    // second retry.
                    val newResponse = chain.proceed(newRequest)

                    // 读取新响应的body
                    val newResponseBody = newResponse.body
                    // The retry's body is buffered the same way, so the returned response carries
                    // a body that can still be read.
                    val newResponseBodyString = newResponseBody?.string() ?: ""
                    val newMediaType = newResponseBody?.contentType()

                    val finalBodyBytes = newResponseBodyString.toByteArray(Charsets.UTF_8)
                    return newResponse.newBuilder()
                        .body(finalBodyBytes.toResponseBody(newMediaType))
                        .build()
                } else {
                    // This branch also covers an empty or missing oldToken and an empty
                    // TokenStore, where comparing the two tokens proves nothing.
                    Logger.i("${logPrefix}TokenInterceptor: token过期，开始重新获取")
                    // token未变化，尝试刷新
                    val newToken = refreshTokenSync()

                    // refreshTokenSync returns null for a missing refresh token, a failed call, an
                    // exception, or a missing or empty accessToken; all of these are treated as an
                    // expired login.
                    if (newToken.isNullOrEmpty()) {
                        // 刷新失败，返回原响应并清空数据强制重新登录
                        Logger.e("${logPrefix}TokenInterceptor: 刷新 token 失败，返回原响应")
                        Toaster.show("登录已过期，请重新登录")
                        // 清空token和用户信息
                        TokenStore.clear()
                        UserManager.clearUserInfo()
                        // 跳转回登录界面
                        try {
                            val context = BaseApplication.getContext()
                            // intercept may run off the main thread, so navigation is posted to
                            // the main looper and runs after this method has returned.
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                navigateToLogin(logPrefix, context)
                            }
                        } catch (e: Exception) {
                            Logger.e("${logPrefix}TokenInterceptor: 处理登录过期失败: ${e.message}")
                        }
                        // 重新创建ResponseBody（因为原ResponseBody的string()已被调用，需要重新创建）
                        val finalBodyBytes = responseBodyString.toByteArray(Charsets.UTF_8)
                        // The caller still receives the original 10103 body, rebuilt from the
                        // buffered string, so upper layers see the expired-session response.
                        return response.newBuilder()
                            .body(finalBodyBytes.toResponseBody(mediaType))
                            .build()
                    }

                    // 验证新token是否已保存到 TokenManager
                    if (TokenStore.tokenInfo == newToken) {
                        // TokenStore is read back after refreshTokenSync saved it; a mismatch is
                        // only logged, and the new token is still used for the retry.
                        Logger.i("${logPrefix}TokenInterceptor: 新 token 已保存到 TokenManager，长度=${newToken.length}")
                    } else {
                        Logger.e("${logPrefix}TokenInterceptor: token 保存验证失败！保存的token与获取的不一致")
                    }

                    // 使用新token重新发送请求
                    val newRequest = originalRequest.newBuilder()
                        .removeHeader("Authorization") // 移除原Authorization header
                        .header("Authorization", "Bearer $newToken")
                        .build()

                    // 关闭原响应，重新发送请求
                    response.close()
                    // The lock is still held here, so other threads that also got 10103 wait until
                    // this retry has finished before comparing tokens.
                    val newResponse = chain.proceed(newRequest)

                    // 读取新响应的body
                    val newResponseBody = newResponse.body
                    val newResponseBodyString = newResponseBody?.string() ?: ""
                    val newMediaType = newResponseBody?.contentType()

                    val finalBodyBytes = newResponseBodyString.toByteArray(Charsets.UTF_8)
                    return newResponse.newBuilder()
                        .body(finalBodyBytes.toResponseBody(newMediaType))
                        .build()
                }
            }
        }

        // 如果不是Token过期，重新创建ResponseBody（因为原ResponseBody的string()已被调用）
        val finalBodyBytes = responseBodyString.toByteArray(Charsets.UTF_8)
        // Responses that are not 10103 end here, fully buffered in memory before being returned.
        return response.newBuilder()
            .body(finalBodyBytes.toResponseBody(mediaType))
            .build()
    }

    /**
     * 同步刷新 token
     * OkHttp拦截器是同步调用，使用runBlocking在阻塞上下文中执行挂起函数
     */
    private fun refreshTokenSync(): String? {
        return try {
            // Without a stored refresh token no request is made, and intercept treats the null as
            // a failed refresh.
            val refreshToken = TokenStore.getRefreshTokenInfo() ?: return null

            // 构建 JSON 请求体
            val jsonObject = org.json.JSONObject()
            jsonObject.put("refreshToken", refreshToken)
            val json = jsonObject.toString()
            // The body sent is a JSON object with a single "refreshToken" field, using the
            // application/json media type.
            val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())

            // 使用懒加载的Retrofit实例，避免每次都创建新实例
            val retrofit = provideRetrofit()
            // create makes a new service proxy on each refresh; only the Retrofit instance is
            // shared.
            val apiService = retrofit.create(WmApiService::class.java)

            // refreshToken 是挂起函数，使用 runBlocking 同步执行
            val apiResponse = runBlocking {
                // runBlocking blocks the calling thread, which already holds the interceptor lock,
                // until the call completes or hits the separate client's 10-second connect or read
                // timeout.
                apiService.refreshToken(requestBody)
            }
            val logPrefix = getLogPrefix()
            Logger.i("${logPrefix}TokenInterceptor: 获取新token的response：${apiResponse.javaClass.simpleName}")
            // Only ApiResponse.Success is inspected; every other ApiResponse subtype goes to the
            // else branch and yields null.
            when (apiResponse) {
                is ApiResponse.Success -> {
                    val baseResult = apiResponse.data
                    // containsKey guards the lookup; a key mapped to null still becomes "" through
                    // the elvis operator and is then rejected by the emptiness check.
                    if (baseResult.data?.containsKey("accessToken") == true) {
                        val newToken = baseResult.data!!["accessToken"] ?: ""
                        if (newToken.isNotEmpty()) {
                            // 保存新token
                            TokenStore.setTokenInfo(
                                newToken
                            )
                            // 如果响应中包含新的 refreshToken，也一并保存
                            baseResult.data!!["refreshToken"]?.takeIf { it.isNotEmpty() }?.let { newRefreshToken ->
                                TokenStore.setRefreshTokenInfo(
                                    newRefreshToken
                                )
                                // The refresh token is replaced only when the response carries a
                                // non-empty one; otherwise the previously stored refresh token
                                // stays in place.
                                Logger.i("${logPrefix}TokenInterceptor: 新 refreshToken 已保存，长度=${newRefreshToken.length}")
                            }
                            Logger.i("${logPrefix}TokenInterceptor: 刷新成功，新 token 长度=${newToken.length}")
                            // This value is returned to intercept, which compares it with
                            // TokenStore.tokenInfo and sends it in the retry.
                            newToken
                        } else {
                            Logger.e("${logPrefix}TokenInterceptor: 刷新失败，accessToken 为空")
                            null
                        }
                    } else {
                        // Reached on a successful HTTP exchange whose data lacks accessToken, for
                        // example when the body reports a business-level error code.
                        Logger.e("${logPrefix}TokenInterceptor: 刷新失败，code=${baseResult.code}, msg=${baseResult.message}, data中没有accessToken")
                        null
                    }
                }

                else -> {
                    Logger.e("${logPrefix}TokenInterceptor: 刷新失败，响应=$apiResponse")
                    null
                }
            }
        } catch (e: Exception) {

            // Any exception, including ones from building Retrofit or from runBlocking, becomes
            // null, so intercept takes the expired-login path instead of throwing.
            Logger.e("${getLogPrefix()}TokenInterceptor: 刷新异常=${e.message}")
            null
        }
    }

    /**
     * 跳转到登录页面
     * @param logPrefix 日志前缀
     * @param context 上下文
     */
    private fun navigateToLogin(logPrefix: String, context: Context) {
        try {
            Logger.i("${logPrefix}TokenInterceptor: 准备跳转到登录页面")
            Logger.i("${logPrefix}TokenInterceptor: 渠道=${H5Config.instance.apiUrl}, 登录路径=/login/activity/loginWx")

            // NEW_TASK allows starting an activity from a non-activity context, and CLEAR_TASK
            // removes the existing task's activities so the login screen becomes the root.
            val result = ARouter.getInstance()
                .build("/login/activity/loginWx")
                // 添加Intent.FLAG_ACTIVITY_NEW_TASK标志，确保在非Activity Context中能正常启动
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context)

            if (result == null) {
                Logger.e("${logPrefix}TokenInterceptor: ARouter navigation返回null")
            } else {
                Logger.i("${logPrefix}TokenInterceptor: 成功跳转到登录页面")
            }
        } catch (e: Exception) {
            // Exceptions are swallowed because this runs inside a posted Runnable, where an
            // uncaught throw would reach the main thread.
            Logger.e(e, "${logPrefix}TokenInterceptor: 跳转登录页面失败: ${e.message}")
        }
    }

    /**
     * The refresh client built here does not include TokenInterceptor, so a 10103 returned by the
     * refresh call itself cannot trigger another refresh.
     */
    companion object {
        /**
         * 懒加载的Retrofit单例
         */
        private val retrofitLazy: Lazy<Retrofit> = kotlin.lazy {
            // kotlin.lazy is synchronized by default, so concurrent first calls build a single
            // instance, and H5Config values are read only once, on first use.
            Retrofit.Builder()
                .baseUrl("${H5Config.instance.rechargeUrl}/")
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .addInterceptor(TraceIdInterceptor()) // 添加TraceIdInterceptor
                        .addInterceptor { chain ->
                            // 公共请求头：应用标识、设备ID、客户端类型
                            val request = chain.request().newBuilder()
                                .addHeader("X-App-Key", H5Config.instance.agreementUrl)
                                .addHeader(
                                    "X-Device-Id",
                                    DeviceIdManager.getInstance().oaid
                                )
                                .addHeader("X-Client-Type", "android")
                                .build()
                            // All three headers are attached to every refresh request; the device
                            // id is read from DeviceIdManager on each request rather than cached.
                            chain.proceed(request)
                        }
                        .addInterceptor(
                            HttpLoggingInterceptor(HttpCoalesceLogger()).apply {
                                // BASIC logs only request and response lines, so token values in
                                // bodies are not written out by this logging interceptor.
                                level = HttpLoggingInterceptor.Level.BASIC
                            }
                        )
                        .build()
                )
                .build()
        }

        /**
         * 获取Retrofit单例实例
         */
        private fun provideRetrofit(): Retrofit = retrofitLazy.value
    }
}
