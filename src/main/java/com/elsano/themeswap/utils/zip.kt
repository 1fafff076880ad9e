package com.elsano.themeswap.utils

import android.content.Context
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object zip {

    /**
     * Makes the working folders of MyDirectory: main, project, temp and output.
     */
    fun directory(context: Context) {
        val myDirectory = MyDirectory(context)
        listOf(myDirectory.mainDir, myDirectory.projectDir, myDirectory.tempDir, myDirectory.outputDir)
            .forEach { File(it).mkdirs() }
    }

    /**
     * Packs the files under srcDir into zipFile, with paths relative to srcDir.
     */
    fun zipFolder(srcDir: File, zipFile: File) {
        zipFile.parentFile?.mkdirs()
        ZipOutputStream(zipFile.outputStream()).use { out ->
            srcDir.walkTopDown().filter { it.isFile }.forEach { file ->
                out.putNextEntry(ZipEntry(file.relativeTo(srcDir).invariantSeparatorsPath))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }
}
