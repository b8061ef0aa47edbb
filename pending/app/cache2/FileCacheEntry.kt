/*
 * Wraps an existing file as a cache entry whose source is created on first access and reused
 * afterwards. Both the getter and close() synchronize on the instance, so creating the source and
 * closing cannot interleave. Once close() sets the flag, reading source throws
 * IllegalStateException.
 */
package app.cache2

import C3.j_2
import okio.Path
import okio.BufferedSource
import okio.FileSystem
import okio.Okio
import java.io.Closeable

internal class FileCacheEntry(
    private val file: Path,
    val fileSystem: FileSystem,
    val diskCacheKey: String?,
    private val closeable: Closeable?,
    override val metadata: CacheEntry.Metadata?
) : CacheEntry() {

    private var closed = false
    private var cachedSource: BufferedSource? = null

    private fun checkNotClosed() {
        check(!closed) { "closed" }
    }

    @Synchronized
    override fun close() {
        closed = true
        cachedSource?.let { j_2.d(it) }
        closeable?.let { j_2.d(it) }
    }

    @get:Synchronized
    override val source: BufferedSource
        get() {
            checkNotClosed()
            // The source is built at most once per entry; later reads return the same object until
            // close.
            return cachedSource ?: Okio.c(fileSystem.q(file)).also {
                cachedSource = it
            }
        }
}
