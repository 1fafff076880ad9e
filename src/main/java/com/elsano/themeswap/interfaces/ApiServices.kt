/*
 * Retrofit service declarations: one suspend call fetches the theme list as MiThemeResponse, and
 * the other fetches a download response for one theme.
 */
package com.elsano.themeswap.interfaces

import com.elsano.themeswap.response.ThemeDownloadResponse
import com.elsano.themeswap.theme_models.MiThemeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServices {

    @GET("mi_themes/mi_themes_all.json/")
    suspend fun getMiThemes() : Response<MiThemeResponse>

    /**
     * The themeId fills the path segment, and region is sent as a query parameter that defaults to
     * CHINA when omitted.
     */
    @GET("thm/download/v2/{themeId}")
    suspend fun getDownloadLink(
        @Path("themeId") themeId: String,
        @Query("miuiUIVersion") ver : String,
        @Query("region") region: String = "CHINA"
    ) : Response<ThemeDownloadResponse>

}
