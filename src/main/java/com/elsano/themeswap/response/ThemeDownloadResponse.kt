/*
 * Gson envelope pairing a numeric API code with optional ApiData download details.
 */
package com.elsano.themeswap.response

import com.google.gson.annotations.SerializedName

data class ThemeDownloadResponse (
    @SerializedName("apiCode")
    var apiCode: Int?,
    @SerializedName("apiData")
    var apiData: ApiData?
)
