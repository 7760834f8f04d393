/*
 * Wraps an LruCache kept in directory behind the CacheStore interface, where each entry is a pair
 * of files: index 0 is exposed as metadata and index 1 as data. Every key is hashed with SHA-256
 * before it reaches the cache, so a key of any length becomes a 64-character hex name. edit and
 * get return null whenever the cache gives back no editor or snapshot. The two wrapper classes
 * also convert into each other, so a snapshot can open an editor and an editor can yield a
 * snapshot.
 */
package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.Path
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem

class DiskCacheStore(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : CacheStore {

    /**
     * valueCount = 2 has to match the file indices 0 and 1 that both wrappers read.
     */
    private val lruCache = LruCache(
        fileSystem = fileSystem,
        directory = directory,
        cleanupDispatcher = dispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2,
    )

    // Entries are stored under a hash of the key, not the key itself.
    private fun keyOf(key: String) = key.encodeUtf8().sha256().hex()

    override fun edit(key: String): CacheStore.Editor? {
        return lruCache.edit(keyOf(key))?.let(::EditorImpl)
    }

    override fun get(key: String): CacheStore.Snapshot? {
        return lruCache.get(keyOf(key))?.let(::SnapshotImpl)
    }

    private class EditorImpl(private val editor: LruCache.Editor) : CacheStore.Editor {
        override val metadata: Path
            get() = editor.file(0)
        override val data: Path
            get() = editor.file(1)

        override fun abort() = editor.abort()

        /**
         * Turns the editor into a readable snapshot, or returns null when the cache yields none.
         */
        override fun commitAndOpenSnapshot() = editor.snapshot()?.let(::SnapshotImpl)
    }

    private class SnapshotImpl(private val snapshot: LruCache.Snapshot) : CacheStore.Snapshot {
        override val metadata: Path
            get() = snapshot.file(0)
        override val data: Path
            get() = snapshot.file(1)

        /**
         * Returns null when the cache gives no editor for this entry.
         */
        override fun openEditor() = snapshot.edit()?.let(::EditorImpl)

        override fun close() = snapshot.close()
    }

    companion object
}
