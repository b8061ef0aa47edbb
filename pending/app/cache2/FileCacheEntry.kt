package app.cache2

import C3.j_2
import Tx.A_2
import Tx.g_2
import Tx.k_2
import Tx.v_2
import java.io.Closeable

internal class FileCacheEntry(
    private val file: A_2,
    val fileSystem: k_2,
    val diskCacheKey: String?,
    private val closeable: Closeable?,
    override val metadata: CacheEntry.Metadata?
) : CacheEntry() {

    private var closed = false
    private var cachedSource: g_2? = null

    private fun checkNotClosed() {
        check(!closed) { "closed" }
    }

    @Synchronized
    override fun close() {
        // The flag makes later reads of source fail; cachedSource is kept after close, so without
        // the flag a closed source would be handed out.
        closed = true
        cachedSource?.let { j_2.d(it) }
        closeable?.let { j_2.d(it) }
    }

    @get:Synchronized
    override val source: g_2
        get() {
            checkNotClosed()
            // Opened lazily on first access and then reused, so repeated reads share one source.
            return cachedSource ?: v_2.c(fileSystem.q(file)).also {
                cachedSource = it
            }
        }
}
