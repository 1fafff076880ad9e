package com.elsano.themeswap.utils

import java.io.File
import java.io.IOException

object Utils {

    /**
     * Copies a file, or a folder with its contents, into dstDir under its own name. A failed copy
     * is only printed.
     */
    fun copyFileOrDirectory(srcPath: String?, dstDir: String) {
        val src = File(srcPath)
        try {
            src.copyRecursively(File(dstDir, src.name), overwrite = true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
