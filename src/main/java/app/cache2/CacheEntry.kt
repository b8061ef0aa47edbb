/*
 * Sealed closeable base pairing a readable source with optional metadata.
 */
package app.cache2

import okio.BufferedSource
import java.io.Closeable

sealed class CacheEntry : Closeable {
    abstract val metadata: Metadata?
    abstract val source: BufferedSource

    abstract class Metadata
}
