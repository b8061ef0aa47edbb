/*
 * Wraps the app's private files directory, cache directory, content resolver and assets. Every
 * deletion goes through deleteFiles, which deletes quietly and then asks the media scanner to
 * rescan the path so media indexes drop the file. deleteOlderThan measures age with the injected
 * EpochClock, while isFresh uses the system clock. Private files are read only if the context's
 * file list names them, and asset read failures are reported to CrashReporter and become null.
 */
package app.core

import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.OpenableColumns
import app.json.JsonConverter
import app.logging3.CrashReporter
import datetime.EpochClock
import java.io.File
import java.util.concurrent.TimeUnit

class FileStorage(
    private val appContext: Context,
    val jsonAdapter: JsonConverter,
    private val currentTimestampProvider: EpochClock,
) {

    /**
     * @param files varargs len can be 0
     */
    fun deleteFiles(vararg files: File?) {
        // Null entries are skipped, and an empty vararg does nothing.
        files.filterNotNull().forEach {
            val path = arrayOf(
                it.absolutePath
            )
            deleteQuietly(it)
            // The rescan is requested whether or not the file was actually removed, and no
            // completion callback is passed.
            MediaScannerConnection.scanFile(appContext, path, null, null)
        }
    }

    fun deleteCachedFile(cachedFileName: String) {
        val file = File(appContext.cacheDir, cachedFileName)
        if (file.exists()) {
            deleteFiles(file)
        }
    }

    /**
     * Tries a plain delete, then the canonical path, then Context.deleteFile with the bare name,
     * which only reaches the app's files directory; each later step runs only if the file still
     * exists.
     */
    private fun deleteQuietly(file: File) {
        file.delete()
        if (file.exists()) {
            file.canonicalFile.delete()
            if (file.exists()) appContext.applicationContext.deleteFile(file.name)
        }
    }

    fun deleteOlderThan(days: Int, directory: File) {
        if (!directory.isDirectory || !directory.exists()) return
        val fileList = directory.listFiles() ?: return
        // Read once, so every file in the pass is measured against the same instant.
        val currentTime = currentTimestampProvider.epochMillis
        fileList.forEach {
            // Subdirectories are neither entered nor deleted here.
            if (it.isFile && isOlderThan(it, days, currentTime)) {
                deleteFiles(it)
            }
        }
    }

    /**
     * Deletes all files in the directory, recursing into subfolders
     * @param directory folder whose content is deleted
     */
    fun removeFilesIn(directory: File, onFileRemoved: (fileName: String) -> Unit) {
        if (!directory.isDirectory) return
        directory.listFiles()?.forEach { removeEntry(it, onFileRemoved) }
    }

    private fun removeEntry(it: File, onFileRemoved: (fileName: String) -> Unit) {
        // Directories are descended into but never removed themselves; the callback gets the name
        // before the file is deleted.
        if (it.isDirectory) removeFilesIn(it, onFileRemoved) else {
            onFileRemoved(it.name)
            deleteFiles(it)
        }
    }

    fun hasFile(fileName: String): Boolean = File(appContext.filesDir, fileName).exists()

    /**
     * Returns whether a file in internal storage is fresh
     * @param fileName relative file name
     * @param acceptedTimeSpan interval in ms converted from currentTimeMillis
     */
    fun isFresh(fileName: String, acceptedTimeSpan: Long): Boolean {
        val file = File(appContext.filesDir, fileName)
        if (file.exists()) {
            val fileAge = System.currentTimeMillis() - file.lastModified()
            // Example: with acceptedTimeSpan 60000, a file modified 59999 ms ago is fresh, and one
            // modified 60000 ms ago is not.
            return fileAge < acceptedTimeSpan
        }
        return false
    }

    private fun isOlderThan(file: File, days: Int, currentTime: Long): Boolean {
        val fileLastModification = file.lastModified()
        val fileAge = currentTime - fileLastModification
        // toDays truncates. With days = 7, a file 7 days and 23 hours old gives 7, which is not
        // greater than 7, so it is kept.
        return TimeUnit.MILLISECONDS.toDays(fileAge) > days
    }

    fun writeFile(fileName: String, fileContent: String) {
        // MODE_PRIVATE replaces any existing content, and the string is written as UTF-8 bytes.
        appContext.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            it.write(fileContent.toByteArray())
        }
    }

    fun getDisplayName(it: Uri): String? {
        val cursor: Cursor? =
            appContext.contentResolver.query(it, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)

        // Returns null when the query gives no cursor or no rows.
        return cursor?.use { openCursor ->
            if (openCursor.moveToFirst()) {
                openCursor.getString(0)
            } else {
                null
            }
        }
    }

    fun getFileSize(uri: Uri): Long {
        val cursor = appContext.contentResolver.query(uri, null, null, null, null)
        // Returns 0 when the query yields no cursor, no rows or no size column.
        val size = cursor?.use { openCursor ->
            val index = openCursor.getColumnIndex(OpenableColumns.SIZE)
            if (openCursor.moveToFirst() && index >= 0) openCursor.getLong(index) else 0L
        } ?: 0L
        return size

    }

    fun readFile(fileName: String): String? {
        // fileList covers only the files directory, so an absent file or a name with a path yields
        // null.
        return if (appContext.fileList().contains(fileName)) {
            // The fold puts a newline before each line, so non-empty content comes back with one
            // leading newline.
            appContext.openFileInput(fileName).bufferedReader().useLines { lines ->
                lines.fold("") { some, text -> "$some\n$text" }
            }
        } else {
            null
        }
    }

    fun readAsset(name: String): String? {
        return try {
            // Any exception, including a missing asset, is reported and mapped to null.
            appContext.assets.open(name).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            null
        }
    }
}
