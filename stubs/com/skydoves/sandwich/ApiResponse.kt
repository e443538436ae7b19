// Stand-in for com.skydoves.sandwich.ApiResponse (Sandwich 1.3, not served by the Maven mirror):
// the result of a Retrofit call as Success (a 2xx response with a body), Failure.Error (any other
// response) or Failure.Exception (no response: I/O error, bad JSON, ...), plus the extensions the
// app calls on it.
package com.skydoves.sandwich

import retrofit2.Response

sealed class ApiResponse<out T> {

    class Success<T>(val response: Response<T>, val data: T) : ApiResponse<T>() {
        override fun toString(): String = "[ApiResponse.Success](data=$data)"
    }

    sealed class Failure<T> : ApiResponse<T>() {

        class Error<T>(val response: Response<T>) : Failure<T>() {
            val statusCode: Int get() = response.code()
            val errorBody: String? by lazy { response.errorBody()?.string() }

            override fun toString(): String =
                "[ApiResponse.Failure.Error-$statusCode](errorResponse=$response)"
        }

        class Exception<T>(val exception: Throwable) : Failure<T>() {
            override fun toString(): String =
                "[ApiResponse.Failure.Exception](message=${exception.localizedMessage})"
        }
    }

    companion object {
        /** Success for a 2xx response with a body, Failure.Error otherwise. */
        fun <T> of(response: Response<T>): ApiResponse<T> {
            val body = response.body()
            return if (response.isSuccessful && body != null) Success(response, body)
            else Failure.Error(response)
        }

        fun <T> error(exception: Throwable): ApiResponse<T> = Failure.Exception(exception)
    }
}

/** Text for a failed call: the HTTP error's body or status, or the exception's message. */
fun ApiResponse.Failure<*>.message(): String = when (this) {
    is ApiResponse.Failure.Error -> errorBody?.takeIf { it.isNotBlank() }
        ?: "HTTP $statusCode ${response.message()}".trim()
    is ApiResponse.Failure.Exception -> exception.localizedMessage ?: exception.toString()
}

/** The data of a Success, or null for any failure. */
fun <T> ApiResponse<T>.getOrNull(): T? = (this as? ApiResponse.Success<T>)?.data
