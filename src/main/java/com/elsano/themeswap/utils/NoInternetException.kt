/*
 * Thrown by NetworkConnectionInterceptor; being an IOException, OkHttp reports it as a call
 * failure.
 */
package com.elsano.themeswap.utils

import java.io.IOException

class NoInternetException(e: String) : IOException(e)
