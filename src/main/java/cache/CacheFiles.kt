/*
 * Resolves a file inside a cache-directory subfolder, creating the subfolder but not the file.
 */
package cache

import android.content.Context
import java.io.File

class CacheFiles(private val context: Context) {

    fun cacheFile(subFolder: String, filename: String): File {
        val dir = File(context.cacheDir, subFolder)
        dir.mkdirs()
        return File(dir, filename)
    }
}
