package app.cache2

import okio.Path
import okio.BufferedSource
import okio.FileSystem
import android.content.Context
import java.io.Closeable

/**
 * Creates a new [CacheEntry] with a specified [source].
 *
 * @param source The source.
 * @param context The android context that need to access to the caching directory.
 * @return The [CacheEntry] with a specified [source].
 */
fun fromSource(source: BufferedSource, context: Context): CacheEntry {
    // The context is captured in a lambda, so the directory lookup runs only if the factory is
    // invoked, not when the entry is built.
    return SourceCacheEntry(
        source = source,
        cacheDirectoryFactory = {
            C3.j_2.m(context)
        },
        metadata = null
    )
}

/**
 * Creates a new [CacheEntry] from a specified [source] with metadata.
 *
 * @param source The source.
 * @param context The android context that need to access to the caching directory.
 * @param metadata Metadata of resource that use this [CacheEntry].
 * @return The [CacheEntry] with a specified [source].
 */
fun fromSourceWithMetadata(
    source: BufferedSource,
    context: Context,
    metadata: CacheEntry.Metadata
): CacheEntry {
    // Same as fromSource except that metadata is attached. The returned entry owns source and
    // closes it when the entry itself is closed.
    return SourceCacheEntry(
        source = source,
        cacheDirectoryFactory = {
            C3.j_2.m(context)
        },
        metadata = metadata
    )
}

/**
 * Creates a new [CacheEntry] from a specified [file].
 *
 * @param file The file to persist.
 * @param fileSystem The file system used to persist this cache entry.
 * @param diskCacheKey A disk cache key associated with the file.
 * @param closeable A closeable that need to be closed when this entry is closed.
 * @return The [CacheEntry] with a specified [file].
 */
fun fromFile(
    file: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    diskCacheKey: String? = null,
    closeable: Closeable? = null
): CacheEntry {
    // The file is opened lazily on the first read of source. Any closeable is closed together with
    // the entry. Metadata is always null for file entries. The default fileSystem matches the one
    // used by source entries.
    return FileCacheEntry(
        file = file,
        fileSystem = fileSystem,
        diskCacheKey = diskCacheKey,
        closeable = closeable,
        metadata = null
    )
}
