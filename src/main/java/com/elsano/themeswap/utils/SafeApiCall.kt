package com.elsano.themeswap.utils

import retrofit2.Response

/**
 * Base of the repositories: wraps a Retrofit call into a NetworkResult.
 */
open class SafeApiCall {

    /**
     * A successful response with a body is Success. Any other response is Error with the given
     * text and the response code; a thrown exception (e.g. NoInternetException) is Error with its
     * message.
     */
    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>, error: String): NetworkResult<T> {
        return try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                NetworkResult.Success(body)
            } else {
                NetworkResult.Error("$error: ${response.code()}")
            }
        } catch (e: Exception) {
            NetworkResult.Error(e.message ?: error)
        }
    }
}
