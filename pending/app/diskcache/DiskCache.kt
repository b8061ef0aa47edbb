/*
 * Adapts a DiskLruCache journal kept in the given directory to the Cache interface, wrapping its
 * editors and snapshots so callers see file index 0 as the clean path and 1 as the dirty path.
 * Each key goes through hashKey first; get opens an editor on that entry and edit reads a
 * snapshot, each returning null when the journal gives none.
 */
package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher
) : Cache {

    private val journal = DiskLruCache(
        fileSystem,
        directory,
        cleanupDispatcher,
        maxSize,
        1,
        2
    )

    private fun String.hashKey() = encodeUtf8().U().z()

    override operator fun get(key: String): Cache.CacheEditor? = journal.edit(key.hashKey())?.let(::Editor)

    override fun edit(key: String): Cache.CacheSnapshot? = journal[key.hashKey()]?.let(::Snapshot)

    private class Editor(private val editor: DiskLruCache.Editor) : Cache.CacheEditor {
        override fun abort() {
            editor.abort()
        }

        override fun getCleanFile(): Path = editor.file(0)

        override fun getDirtyFile(): Path = editor.file(1)

        // Commits the pending edit; if commitAndGet returns null, no Snapshot is built and null is
        // returned.
        override fun getSnapshot(): Cache.CacheSnapshot? = editor.commitAndGet()?.let { Snapshot(it) }
    }

    private class Snapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.CacheSnapshot {
        override val cleanFile: Path
            get() = snapshot.file(0)
        override val dirtyFile: Path
            get() = snapshot.file(1)

        override fun close() = snapshot.close()

        override fun edit() = snapshot.edit()?.let { Editor(it) }
    }

    companion object
}
