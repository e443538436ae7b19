// Stand-in for com.skydoves.sandwich.adapters.internal.ApiResponseDeferredCallAdapter (Sandwich
// 1.3, not served by the Maven mirror): adapts Call<T> to Deferred<ApiResponse<T>>, started in the
// given coroutine scope.
package com.skydoves.sandwich.adapters.internal

import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.awaitResponse
import java.lang.reflect.Type

class ApiResponseDeferredCallAdapter<T>(
    private val resultType: Type,
    private val coroutineScope: CoroutineScope,
) : CallAdapter<T, Deferred<ApiResponse<T>>> {

    override fun responseType(): Type = resultType

    override fun adapt(call: Call<T>): Deferred<ApiResponse<T>> = coroutineScope.async {
        try {
            ApiResponse.of(call.awaitResponse())
        } catch (e: Exception) {
            ApiResponse.error(e)
        }
    }
}
