/*
 * Gson model holding a theme file's download URL, hash and size, each nullable.
 */
package com.elsano.themeswap.response

import com.google.gson.annotations.SerializedName

data class ApiData (
    @SerializedName("downloadUrl")
    var downloadUrl: String?,
    @SerializedName("fileHash")
    var fileHash: String?,
    @SerializedName("fileSize")
    var fileSize: Int?
)
