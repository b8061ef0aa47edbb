package app.share2

import android.content.Context
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Makes a file ready to be shared with other apps: a copy under the app's cache directory (the
 * folder the file provider serves), named after its title so the receiving app shows a readable
 * name. An earlier copy of the same title is replaced.
 */
class ShareableFileCache(private val context: Context) {

    fun prepareShareableFile(file: File, title: String): Single<File> = Single.fromCallable {
        val directory = File(context.cacheDir, SHARED_DIRECTORY).apply { mkdirs() }
        val target = File(directory, fileName(title, file.extension))
        file.copyTo(target, overwrite = true)
    }

    /** The title with characters that file systems or receivers reject replaced by "_". */
    private fun fileName(title: String, extension: String): String {
        val base = title.trim().replace(Regex("[^\\p{L}\\p{N} ._-]"), "_").ifEmpty { "file" }
        return if (extension.isEmpty()) base else "$base.$extension"
    }

    companion object {
        const val SHARED_DIRECTORY = "shared"
    }
}
