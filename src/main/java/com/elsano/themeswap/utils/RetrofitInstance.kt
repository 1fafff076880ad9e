/*
 * Builds a Retrofit client for a given base URL on an OkHttp client with 60-second connect and
 * read timeouts, Gson for JSON conversion, full body logging and the connectivity interceptor.
 * Each call creates a new OkHttpClient, so keeping the returned Retrofit avoids rebuilding it.
 */
package com.elsano.themeswap.utils

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    fun getRetrofitInstance(
        networkConnectionInterceptor: NetworkConnectionInterceptor,
        baseUrl: String
    ): Retrofit {

        val client = okHTTPClient(networkConnectionInterceptor)
        return Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
    }

    private fun okHTTPClient(networkConnectionInterceptor: NetworkConnectionInterceptor): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // Logging is added first, so it wraps the connectivity check: it logs the request before
        // that check can throw, then logs the failure.
        okHttpClient.addInterceptor(interceptor)
        okHttpClient.addInterceptor(networkConnectionInterceptor)
        return okHttpClient.build()
    }
}
