/*
 * Models a request's state as success with data, error with a message, or loading.
 */
package com.elsano.themeswap.utils

sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()
    /**
     * Error and Loading extend NetworkResult<Nothing>, which the out variance lets stand for any
     * T.
     */
    data class Error(val string: String) : NetworkResult<Nothing>()
    data class Loading(val nothing: Nothing?=null) : NetworkResult<Nothing>()
}
