// Stand-in for com.skydoves.sandwich.adapters.internal.ApiResponseCallAdapter (Sandwich 1.3, not
// served by the Maven mirror): adapts Call<T> to Call<ApiResponse<T>>, which is what a suspend
// Retrofit function returning ApiResponse<T> awaits. Every outcome, failures included, is
// delivered as a successful Response holding an ApiResponse.
package com.skydoves.sandwich.adapters.internal

import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

class ApiResponseCallAdapter<T>(
    private val resultType: Type,
    private val coroutineScope: CoroutineScope,
) : CallAdapter<T, Call<ApiResponse<T>>> {

    override fun responseType(): Type = resultType

    override fun adapt(call: Call<T>): Call<ApiResponse<T>> = ApiResponseCall(call)
}

internal class ApiResponseCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {

    override fun enqueue(callback: Callback<ApiResponse<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.of(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.error(t)))
            }
        })
    }

    override fun execute(): Response<ApiResponse<T>> = Response.success(
        try {
            ApiResponse.of(delegate.execute())
        } catch (e: Exception) {
            ApiResponse.error(e)
        }
    )

    override fun clone(): Call<ApiResponse<T>> = ApiResponseCall(delegate.clone())
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
