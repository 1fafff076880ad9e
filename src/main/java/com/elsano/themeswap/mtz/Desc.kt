/*
 * Parses a theme description XML into a ProjectData. A pull parser walks every event in the file,
 * and the Bundle stores the text of each start tag whose name is in TAGS under that name. The
 * folder holding the file is added under URIDATA before the Bundle is converted.
 */
package com.elsano.themeswap.mtz

import android.content.Context
import android.os.Bundle
import android.util.Xml
import com.elsano.themeswap.models.ProjectData
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileInputStream

object Desc {

    private val TAGS = listOf(
        ApplyThemeMTZ.TAGTITLE, ApplyThemeMTZ.TAGDESIGNER, ApplyThemeMTZ.TAGAUTHOR,
        ApplyThemeMTZ.TAGVERSION, ApplyThemeMTZ.TAGUIVERSION, ApplyThemeMTZ.TAGDESC
    )

    /**
     * Reads the description.xml at path into a ProjectData; URIDATA is the folder holding it. A
     * missing or broken file throws.
     */
    fun getDesc(path: String, context: Context): ProjectData {
        val bundle = Bundle()
        FileInputStream(path).use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, null)
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                // Tags outside TAGS are passed over, but the loop still visits their children. A
                // repeated tag overwrites the earlier value.
                if (event == XmlPullParser.START_TAG && parser.name in TAGS) {
                    bundle.putString(parser.name, parser.nextText())
                }
                event = parser.next()
            }
        }
        bundle.putString("URIDATA", File(path).parent)
        return ProjectData.BundletoProjectData(bundle)
    }
}
