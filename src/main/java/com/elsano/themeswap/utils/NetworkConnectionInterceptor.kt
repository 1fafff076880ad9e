/*
 * OkHttp interceptor that fails fast when the device reports no connected network, logs each
 * request URL, and rewraps any failure from the rest of the chain as NoInternetException.
 */
package com.elsano.themeswap.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(context: Context) : Interceptor {
    /**
     * Keeping the application context rather than the one passed in avoids holding an Activity for
     * the client's lifetime.
     */
    private val applicationContext = context.applicationContext

    @Throws(NoInternetException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable()) {
            throw NoInternetException("No internet connection")
        }

        Log.e("Request", chain.request().url.toString())
        return try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            throw NoInternetException("No internet connection")
        }
    }

    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
            val activeNetworkInfo = (connectivityManager as ConnectivityManager).activeNetworkInfo
        // No active network gives null, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
