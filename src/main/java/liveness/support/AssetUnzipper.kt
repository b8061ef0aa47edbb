/*
 * Extracts a zip from the app assets into a destination directory, creating folders as needed and
 * logging failures through LivenessLogger. Entries are read in stream order. Each entry's path is
 * checked to stay inside the destination before anything is written, and files that already exist
 * are left untouched. The destination is returned whether or not extraction succeeded.
 */
package liveness.support

import android.content.res.AssetManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object AssetUnzipper {
    private val TAG = AssetUnzipper::class.java.simpleName

    private fun ensureDirectory(directory: File) {
        if (!directory.exists()) {
            val mkdir = directory.mkdirs()
            if (!mkdir) LivenessLogger.warning(TAG, "60001: Directory creation failed: ${directory.name} ")
        }
    }

    /**
     * Compares canonical paths, so entry names with ".." segments are resolved before the prefix
     * check.
     */
    private fun isInsideDirectory(outputFile: File, destinationDirectory: String): Boolean {
        return outputFile.canonicalPath.startsWith(File(destinationDirectory).canonicalPath)
    }

    @Suppress("RedundantValueArgument")
    fun unzip(asset: AssetManager, assetPath: String = "liveness-res.zip", destination: File) : File {
        ensureDirectory(destination)
        var zipInputStream: ZipInputStream? = null
        try {
            // If the asset cannot be opened, the error is logged and the stream stays null. The
            // loop below then sees no entries and returns the destination without extracting
            // anything.
            zipInputStream = ZipInputStream(asset.open(assetPath))
        } catch (e: IOException) {
            LivenessLogger.error(TAG, "600002: ${e.localizedMessage}")
        }
        try {
        var zipEntry = zipInputStream?.nextEntry
        while (zipEntry != null) {
            val outputFile = File(destination, zipEntry.name)
            // Entries that resolve outside the destination are skipped rather than failing the
            // whole extraction.
            if (isInsideDirectory(outputFile, destination.absolutePath)) {
                if (zipEntry.isDirectory) {
                    ensureDirectory(outputFile)
                    zipInputStream?.closeEntry()
                } else {
                    if (!outputFile.exists()) {
                        val fileOutputStream = FileOutputStream(outputFile)
                        fileOutputStream.use {
                            if (zipInputStream != null) {
                                zipInputStream.copyTo(it)
                            }
                        }
                        zipInputStream?.closeEntry()
                    }
                }
                zipEntry = zipInputStream?.nextEntry
            } else {
                // Skip entries that would end up outside the destination
                zipEntry = zipInputStream?.nextEntry
            }
        }
        } finally {
            zipInputStream?.close()
        }
        return destination
    }
}
