/*
 * Holds a source passed in at construction as a cache entry, exposing it through a synchronized
 * getter that throws IllegalStateException once close() has run. Because cachedSource starts as
 * that source, the getter returns it directly and does not touch the file path while it is
 * non-null. The file path starts null, and close() acts on it only when it is set.
 */
package app.cache2

import C3.j_2
import okio.Path
import okio.BufferedSource
import okio.FileSystem
import okio.Okio
import java.io.File

internal class SourceCacheEntry(
    source: BufferedSource,
    private var cacheDirectoryFactory: () -> File,
    override val metadata: CacheEntry.Metadata?
) : CacheEntry() {

    private var closed = false

    private var file: Path? = null

    /**
     * Non-null from construction, so the file-path fallback in source is not taken while this
     * holds a value.
     */
    private var cachedSource: BufferedSource? = source

    private fun checkNotClosed() {
        check(!closed) { "closed" }
    }

    /**
     * FileSystem used to persist this cache entry.
     */
    val fileSystem: FileSystem
        get() = FileSystem.SYSTEM

    @Synchronized
    override fun close() {
        // The flag is set first, so a later read of source fails even if the steps below throw.
        closed = true
        cachedSource?.let { j_2.d(it) }
        file?.let(fileSystem::h)
    }

    @get:Synchronized
    override val source: BufferedSource
        get() {
            checkNotClosed()
            return cachedSource ?: Okio.c(fileSystem.q(file!!)).also {
                cachedSource = it
            }
        }

}
