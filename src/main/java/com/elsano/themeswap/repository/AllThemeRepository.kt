/*
 * Fetches theme listings for several theme sources through one Retrofit ApiServices client that is
 * built when the repository is constructed. Each suspend method passes a request lambda and a
 * fixed error message to the inherited safeApiCall and returns its NetworkResult, so callers get a
 * wrapped result rather than a raw response. Every method must be called from a coroutine.
 */
package com.elsano.themeswap.repository

import com.elsano.themeswap.interfaces.ApiServices
import com.elsano.themeswap.theme_models.MiThemeResponse
import com.elsano.themeswap.utils.NetworkConnectionInterceptor
import com.elsano.themeswap.utils.NetworkResult
import com.elsano.themeswap.utils.RetrofitInstance
import com.elsano.themeswap.utils.SafeApiCall

class AllThemeRepository(networkConnectionInterceptor: NetworkConnectionInterceptor) : SafeApiCall() {

    /**
     * The client is built once per repository. Its base URL is read from the themeswap.content_url
     * system property at construction, falling back to the built-in default, so setting the
     * property later does not change an existing instance. Retrofit requires the base URL to end
     * in a slash.
     */
    private val service = RetrofitInstance.getRetrofitInstance(
        networkConnectionInterceptor,
        System.getProperty("themeswap.content_url", "https://content.example/themes/content_data/")
    ).create(ApiServices::class.java)

    /**
     * The request is passed as a lambda, so it runs inside safeApiCall rather than before it;
     * every method here uses the same error text.
     */
    suspend fun getMiThemes(): NetworkResult<MiThemeResponse> {
        return safeApiCall(
            call = {service.getMiThemes()},
            error = "theme api error"
        )
    }

    /**
     * This calls the same getMiThemes endpoint and returns the same response type as getMiThemes.
     */
    suspend fun getPixThemes(): NetworkResult<MiThemeResponse> {
        return safeApiCall(
            call = {service.getMiThemes()},
            error = "theme api error"
        )
    }

    suspend fun getHonoThemes(): NetworkResult<MiThemeResponse> {
        return safeApiCall(
            call = {service.getMiThemes()},
            error = "theme api error"
        )
    }

    suspend fun getSamsuThemes(): NetworkResult<MiThemeResponse> {
        return safeApiCall(
            call = {service.getMiThemes()},
            error = "theme api error"
        )
    }

    suspend fun getOpoThemes(): NetworkResult<MiThemeResponse> {
        return safeApiCall(
            call = {service.getMiThemes()},
            error = "theme api error"
        )
    }

}
