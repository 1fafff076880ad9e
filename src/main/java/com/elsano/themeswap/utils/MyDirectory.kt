/*
 * Derives the app's working folder paths under the app-specific external files directory.
 */
package com.elsano.themeswap.utils

import android.content.Context

class MyDirectory(var context: Context?) {

    /**
     * The !! throws during construction if a null context is passed.
     */
    val mainDir: String = "${context!!.getExternalFilesDir("")}/.ThemeSwap"
    val outputDir: String = "$mainDir/ApplyThemeMTZ Themes"
    val projectDir: String = "$mainDir/Project"
    val tempDir: String = "$mainDir/.Temp"
    /**
     * Unlike the others, a fixed relative path not built from mainDir.
     */
    val previewDir: String = "/.ThemeSwap/Project/Black Dream-1.0.0.0/preview/"
}
