/*
 * Mutable record for a downloaded item; every property defaults to null or zero, so it can be
 * built empty and filled in later.
 */
package com.elsano.themeswap.models

import android.net.Uri
import java.util.Date

data class DownloadModel(
    var thumbnail: Uri? = null,
    var imgName: String? = null,
    var directoryName: String? = null,
    var fileSize: Float = 0.0f,
    var vidDuration: String? = null,
    var filepath: String? = null,
    var filename: String? = null,
    var date: Date? = null,
    var playbutton: Int = 0
)
