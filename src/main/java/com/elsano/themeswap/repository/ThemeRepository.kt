/*
 * Fetches download data for one theme by its id through a Retrofit ApiServices client built at
 * construction, with the result wrapped by the inherited safeApiCall.
 */
package com.elsano.themeswap.repository

import com.elsano.themeswap.interfaces.ApiServices
import com.elsano.themeswap.response.ThemeDownloadResponse
import com.elsano.themeswap.utils.NetworkConnectionInterceptor
import com.elsano.themeswap.utils.NetworkResult
import com.elsano.themeswap.utils.RetrofitInstance
import com.elsano.themeswap.utils.SafeApiCall

class ThemeRepository(networkConnectionInterceptor: NetworkConnectionInterceptor) : SafeApiCall() {

    /**
     * Unlike AllThemeRepository, the base URL is fixed in code and cannot be overridden by a
     * system property.
     */
    private val service = RetrofitInstance.getRetrofitInstance(
        networkConnectionInterceptor,
        "https://thm.market.xiaomi.com/"
    ).create(ApiServices::class.java)

    /**
     * The themeId is passed through unchanged together with the constant argument "v12". Because
     * this is a suspend function, it must be called from a coroutine.
     */
    suspend fun getDownloadData(themeId: String): NetworkResult<ThemeDownloadResponse> {
        return safeApiCall(
            call = {service.getDownloadLink(themeId,"v12")},
            error = "theme api error"
        )
    }

}
