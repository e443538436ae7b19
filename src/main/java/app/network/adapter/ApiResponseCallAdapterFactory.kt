/*
 * Lets Retrofit service methods return Call<ApiResponse<T>> or Deferred<ApiResponse<T>> by
 * supplying Sandwich's call adapters for those return types. Any other return type gets null, and
 * Retrofit then tries its next registered factory. Instances come only through the companion's
 * create. That fixes the coroutine scope that every adapter this factory builds will share.
 */
package app.network.adapter

import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.SandwichInitializer
import com.skydoves.sandwich.adapters.internal.ApiResponseCallAdapter
import com.skydoves.sandwich.adapters.internal.ApiResponseDeferredCallAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 为 Call<ApiResponse<T>> 与 Deferred<ApiResponse<T>> 提供 CallAdapter
 *
 * @param coroutineScope 传给 CallAdapter 的协程作用域
 */
class ApiResponseCallAdapterFactory private constructor(
    private val coroutineScope: CoroutineScope
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // The raw type drops the generics, so Call<ApiResponse<User>> becomes Call.
        val callType = CallAdapter.Factory.getRawType(returnType)
        return when (callType) {
            Call::class.java -> {
                // This assumes the return type has a type argument; a raw Call would fail this
                // cast.
                val parameterizedType = returnType as ParameterizedType
                // Worked through: for Call<ApiResponse<User>>, the upper bound is
                // ApiResponse<User>, its raw type is ApiResponse, and dataType below becomes User.
                // A wildcard such as out ApiResponse<User> resolves to the same bound.
                val upperBoundType = CallAdapter.Factory.getParameterUpperBound(0, parameterizedType)
                val upperBoundRawType = CallAdapter.Factory.getRawType(upperBoundType)
                // A Call whose argument is not ApiResponse, e.g. Call<User>, yields null and is
                // left to other factories.
                when (upperBoundRawType) {
                    ApiResponse::class.java -> {
                        val dataType = CallAdapter.Factory.getParameterUpperBound(
                            0,
                            upperBoundType as ParameterizedType
                        )
                        // Any is only a compile-time placeholder; the real body type reaches the
                        // adapter through dataType.
                        ApiResponseCallAdapter<Any>(dataType, coroutineScope)
                    }
                    else -> null
                }
            }
            //协程
            Deferred::class.java -> {
                // This mirrors the Call branch step by step; only the adapter built at the end
                // differs.
                val parameterizedType = returnType as ParameterizedType
                val upperBoundType = CallAdapter.Factory.getParameterUpperBound(0, parameterizedType)
                val upperBoundRawType = CallAdapter.Factory.getRawType(upperBoundType)
                when (upperBoundRawType) {
                    ApiResponse::class.java -> {
                        val dataType = CallAdapter.Factory.getParameterUpperBound(
                            0,
                            upperBoundType as ParameterizedType
                        )
                        ApiResponseDeferredCallAdapter<Any>(dataType, coroutineScope)
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    companion object CallAdapterFactories {
        /**
         * The constructor is private, so instances come only from here. Without an argument, the
         * scope is SandwichInitializer.sandwichScope.
         */
        fun create(
            coroutineScope: CoroutineScope = SandwichInitializer.sandwichScope,
        ): ApiResponseCallAdapterFactory = ApiResponseCallAdapterFactory(coroutineScope)
    }
}
