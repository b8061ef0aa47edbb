package app.cache2

import C3.j_2
import Tx.A_2
import Tx.g_2
import Tx.k_2
import Tx.v_2
import java.io.File

internal class SourceCacheEntry(
    source: g_2,
    private var cacheDirectoryFactory: () -> File,
    override val metadata: CacheEntry.Metadata?
) : CacheEntry() {

    private var closed = false

    private var file: A_2? = null

    private var cachedSource: g_2? = source

    private fun checkNotClosed() {
        check(!closed) { "closed" }
    }

    /**
     * FileSystem used to persist this cache entry.
     */
    val fileSystem: k_2
        get() = k_2.b

    @Synchronized
    override fun close() {
        // The flag makes later reads of source fail. The entry owns the source it was given and
        // closes it here, then passes any backing file to fileSystem.h.
        closed = true
        cachedSource?.let { j_2.d(it) }
        file?.let(fileSystem::h)
    }

    /**
     * The getter and close share one lock, so a source is never handed out while close runs.
     */
    @get:Synchronized
    override val source: g_2
        get() {
            checkNotClosed()
            return cachedSource ?: v_2.c(fileSystem.q(file!!)).also {
                cachedSource = it
            }
        }

}
