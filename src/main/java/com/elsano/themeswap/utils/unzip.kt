/*
 * Unpacks a zip archive on a background thread, then reports back through an onFinish listener;
 * the listener is called whether or not the unpack succeeded.
 */
package com.elsano.themeswap.utils

import android.content.Context
import android.os.AsyncTask
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

class unzip {

    /**
     * Unpacks the zip (an .mtz) into destDir, creating folders as needed, then calls onFinishTask
     * on the main thread. A broken file is only printed.
     */
    class UnzipTask(
        context: Context,
        private val listener: onFinish,
        private val zipFile: File,
        private val destDir: String
    ) : AsyncTask<Void, Void, Void?>() {

        override fun doInBackground(vararg params: Void?): Void? {
            try {
                ZipFile(zipFile).use { zip ->
                    for (entry in zip.entries()) {
                        val out = File(destDir, entry.name)
                        if (entry.isDirectory) {
                            out.mkdirs()
                        } else {
                            // The parent folder is created first, because an archive may list a
                            // file such as preview/preview_1.jpg with no entry for its folder.
                            out.parentFile?.mkdirs()
                            zip.getInputStream(entry).use { input -> out.outputStream().use { input.copyTo(it) } }
                        }
                    }
                }
            } catch (e: IOException) {
                // An IOException stops the unpack partway, files already written stay, and
                // onPostExecute still runs.
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            listener.onFinishTask()
        }
    }
}
