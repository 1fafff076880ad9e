/*
 * Mutable holder for a theme preview, built empty or with just a thumbnail URI; the other fields
 * start null or zero.
 */
package com.elsano.themeswap.models

import android.net.Uri
import java.util.Date

class MTZThemePreview() {
    var thumbnail: Uri? = null

    var imgName: String? = null
    var directoryName: String? = null
    var date: Date? = null
    var playbutton = 0


    constructor(thumbnail: Uri?) : this() {
        this.thumbnail = thumbnail
    }
}
