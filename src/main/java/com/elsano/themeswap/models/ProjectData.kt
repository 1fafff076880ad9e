/*
 * Carries a theme project's descriptive and file metadata, and rebuilds it from a Bundle whose
 * keys come from ApplyThemeMTZ tag constants.
 */
package com.elsano.themeswap.models

import android.os.Bundle
import com.elsano.themeswap.mtz.ApplyThemeMTZ

class ProjectData {
    //Project data
    var title: String? = null
    var desc: String? = null
    var designer: String? = null
    var author: String? = null

    //File Data
    var versi: String? = null
    var uiVersi: String? = null
    var uriData: String? = null

    companion object {
        /**
         * A missing key leaves its field null, since getString returns null. uriData alone uses
         * the literal key URIDATA, which whoever fills the Bundle must match.
         */
        fun BundletoProjectData(b: Bundle): ProjectData {
            val data = ProjectData()
            data.title = b.getString(ApplyThemeMTZ.TAGTITLE)
            data.designer = b.getString(ApplyThemeMTZ.TAGDESIGNER)
            data.author = b.getString(ApplyThemeMTZ.TAGAUTHOR)
            data.versi = b.getString(ApplyThemeMTZ.TAGVERSION)
            data.uiVersi = b.getString(ApplyThemeMTZ.TAGUIVERSION)
            data.desc = b.getString(ApplyThemeMTZ.TAGDESC)
            data.uriData = b.getString("URIDATA")
            return data
        }
    }
}
