/*
 * Holds the tag names shared by an .mtz's description.xml and ProjectData, and PackMTZ, an
 * AsyncTask that packs a project folder. doInBackground zips data.uriData into outputDir on a
 * worker thread. onPostExecute runs on the main thread and starts the theme-manager component
 * named there, passing the file path in the extras.
 */
package com.elsano.themeswap.mtz

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.widget.Toast
import com.elsano.themeswap.models.ProjectData
import com.elsano.themeswap.utils.MyDirectory
import com.elsano.themeswap.utils.onFinish
import com.elsano.themeswap.utils.zip
import java.io.File

object ApplyThemeMTZ {

    // Element names of an .mtz's description.xml, also the Bundle keys of ProjectData.
    const val TAGTITLE = "title"
    const val TAGDESIGNER = "designer"
    const val TAGAUTHOR = "author"
    const val TAGVERSION = "version"
    const val TAGUIVERSION = "uiVersion"
    const val TAGDESC = "description"

    /**
     * Packs the project folder back into "<title>.mtz" in MyDirectory.outputDir, hands it to the
     * system theme manager ("Unsupported Device" where it is absent), then calls onFinishTask.
     */
    class PackMTZ(
        private val listener: onFinish,
        private val context: Context,
        private val data: ProjectData
    ) : AsyncTask<Void, Void, File>() {

        override fun doInBackground(vararg params: Void?): File {
            // The file name is the title plus .mtz, so two projects with the same title map to the
            // same file.
            val mtz = File(MyDirectory(context).outputDir, data.title + ".mtz")
            zip.zipFolder(File(data.uriData), mtz)
            return mtz
        }

        override fun onPostExecute(result: File) {
            try {
                val intent = Intent(Intent.ACTION_MAIN)
                // NEW_TASK is needed because context need not be an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.component = ComponentName.unflattenFromString("com.android.thememanager/com.android.thememanager.ApplyThemeForScreenshot")
                val bundle = Bundle()
                // The path handed on is that of the zip file just written by doInBackground.
                bundle.putString("theme_file_path", result.path)
                bundle.putString("api_called_from", "com.android.thememanager")
                intent.putExtras(bundle)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "Unsupported Device", Toast.LENGTH_LONG).show()
            }
            // This runs after both the start and the toast, so the listener is called whether or
            // not a theme manager was found.
            listener.onFinishTask()
        }
    }
}
