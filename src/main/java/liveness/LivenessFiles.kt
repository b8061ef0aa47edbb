/*
 * Resolves the liveness storage paths: a liveness folder under the app's files storage and a
 * models folder inside it.
 */
package liveness

import android.content.Context
import java.io.File
import java.io.IOException

internal object LivenessFiles {
    @JvmStatic
    @Throws(IOException::class)
    fun getLivenessDir(context: Context): File {
        // Falls back to the external app files directory when filesDir is null and throws
        // IOException if both are null. Only a path is built here; no directory is created.
        val parentDir = context.filesDir ?: context.getExternalFilesDir(null)
        ?: throw IOException("40050: Failed to initialize Liveness instance, can't create file storage")
        return File(parentDir, "liveness")
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getModelsDir(context: Context) = File(getLivenessDir(context), "models")
}
