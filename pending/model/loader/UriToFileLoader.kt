/*
 * isFileUri gates load: a content URI, a relative path, or a Uri for which
 * UriUtils.getLocalFilePath returns null makes load return null. Otherwise load builds the File
 * from the path for file: URIs, and from the whole Uri string when there is no scheme.
 */
package model.loader

import android.content.ContentResolver
import android.net.Uri
import util.UriUtils
import java.io.File
import coil.request.Options

/**
 * Maps [Uri]s that have no scheme or the [ContentResolver.SCHEME_FILE] scheme and an absolute
 * path to a [File].
 */
class UriToFileLoader : ModelLoader<Uri, File> {

    private fun isFileUri(data: Uri): Boolean {
        return !UriUtils.isContentUri(data)
                && (data.scheme == null || ContentResolver.SCHEME_FILE == data.scheme)
                && data.path.orEmpty().startsWith('/')
                && UriUtils.getLocalFilePath(data) != null
    }

    override fun load(data: Uri, options: Options): File? {
        if (!isFileUri(data)) {
            return null
        }
        return when (data.scheme) {
            ContentResolver.SCHEME_FILE -> {
                data.path?.let { File(it) }
            }
            else -> {
                // A Uri with no scheme prints as its path, so /a/b.jpg gives File("/a/b.jpg").
                File(data.toString())
            }
        }
    }
}
