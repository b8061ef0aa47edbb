/*
 * Keys a File by its path, optionally followed by a colon and its last-modified time, so later
 * edits produce a new key.
 */
package cachekey

import java.io.File

import coil.request.Options

class FileCacheKeyFactory(
    private val addLastModifiedToFileCacheKey: Boolean,
) : CacheKeyFactory<File> {

    override fun createKey(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
