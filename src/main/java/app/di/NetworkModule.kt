/*
 * Builds the networking stack by hand. Factory functions create the interceptors, then an
 * OkHttpClient that chains them, then Retrofit on that client, then the WmApiService proxy and
 * finally an ApiClient wrapping it. Each function takes the product of the step before it, so they
 * have to be called in that order. The client's "wm_open" domain and Retrofit's base URL both come
 * from H5Config.rechargeUrl, so that value must be ready before provideOkHttpClient and
 * provideRetrofit run.
 */
package app.di

import api.ApiClient
import api.WmApiService
import app.router.H5Config
import app.storage.TokenStore
import app.network.adapter.ApiResponseCallAdapterFactory
import com.braberio.watermelon.core.network.interceptor.HeaderInterceptor
import com.braberio.watermelon.core.network.interceptor.HttpCoalesceLogger
import com.braberio.watermelon.core.network.interceptor.LoggingInterceptor
import com.braberio.watermelon.core.network.interceptor.TokenInterceptor
import com.braberio.watermelon.core.network.interceptor.TraceIdInterceptor
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object NetworkModule {

    /**
     * 提供日志记录拦截器实例
     *
     * @return LoggingInterceptor 实例
     * @see LoggingInterceptor
     */
    fun provideSummaryInterceptor(): LoggingInterceptor = LoggingInterceptor()

    /**
     * 提供请求头拦截器实例
     *
     * @param tokenManager 令牌管理器，用于获取认证令牌
     * @return HeaderInterceptor 实例
     * @see HeaderInterceptor
     */
    fun provideHeaderInterceptor(
        tokenManager: TokenStore
    ): HeaderInterceptor {
        return HeaderInterceptor(tokenManager)
    }

    /**
     * 提供 OkHttp 客户端实例
     *
     * @param requestIdInterceptor 请求ID拦截器
     * @param headerInterceptor 请求头拦截器
     * @param tokenInterceptor Token拦截器
     * @param correlatedSummaryInterceptor 日志拦截器
     * @return OkHttpClient 实例
     * @see OkHttpClient
     * @see HeaderInterceptor
     * @see TokenInterceptor
     * @see LoggingInterceptor
     */
    fun provideOkHttpClient(
        requestIdInterceptor: TraceIdInterceptor,
        headerInterceptor: HeaderInterceptor,
        tokenInterceptor: TokenInterceptor,
        correlatedSummaryInterceptor: LoggingInterceptor
    ): OkHttpClient {
        // At BODY level, headers and full request and response bodies are logged and passed line
        // by line to HttpCoalesceLogger.
        val loggingInterceptor = HttpLoggingInterceptor(HttpCoalesceLogger())
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        // Application interceptors run in the order they are added: trace id, then headers, then
        // token. The two network interceptors run for every real network exchange, including
        // redirects and retries.
        val builder = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .writeTimeout(20000, TimeUnit.MILLISECONDS)
            .connectTimeout(20000, TimeUnit.MILLISECONDS)
            .addInterceptor(requestIdInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(tokenInterceptor)
            .addNetworkInterceptor(correlatedSummaryInterceptor)
            .addNetworkInterceptor(loggingInterceptor)
            .retryOnConnectionFailure(true)

        // RetrofitUrlManager is a shared singleton, so the debug flag and domain set here affect
        // every client built through it.
        RetrofitUrlManager.getInstance().setDebug(false)
        // 为 "wm_open" 域名注册地址
        RetrofitUrlManager.getInstance().putDomain("wm_open", H5Config.rechargeUrl)
        // with(builder) adds the manager's interceptor, so requests tagged with a registered
        // domain such as "wm_open" get their base URL swapped when they run.
        return RetrofitUrlManager.getInstance().with(builder).build()
    }

    fun provideRequestIdInterceptor(): TraceIdInterceptor {
        return TraceIdInterceptor()
    }

    fun provideLePlayService(retrofit: Retrofit): WmApiService {
        // Retrofit returns a dynamic proxy that implements the interface's annotated methods with
        // this client and its converters.
        return retrofit.create(WmApiService::class.java)
    }

    /**
     * 提供LePlay仓库实例
     *
     * @param lePlayService LePlay API服务
     * @return ApiClient 实例
     * @see WmApiService
     * @see ApiClient
     */
    fun provideLePlayRepository(lePlayService: WmApiService): ApiClient {
        return ApiClient(lePlayService)
    }


    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val wmUrl = H5Config.rechargeUrl
        // Retrofit rejects a base URL that does not end in "/", so one is appended when missing:
        // "host/api" becomes "host/api/", and "host/api/" stays as it is.
        val baseUrl = if (!wmUrl.endsWith("/")) wmUrl + "/" else wmUrl

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
    }
}
