/*
 * Adapts a DiskLruCache to the DiskCache interface. Every string key is hashed before lookup.
 * Editors and snapshots are returned in wrappers that expose each entry's metadata and data as two
 * paths. The wrappers convert into each other, so a caller can read an entry and then edit it, or
 * write an entry and then read it back as a snapshot.
 */
package disk.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.Path
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem

internal class DiskLruCacheStore(
    val maxSize: Long,
    val fileSystem: Path,
    override val directory: FileSystem,
    ioDispatcher: CoroutineDispatcher,
) : DiskCache {

    // App version 3, two values per entry: metadata (index 0) and data (index 1).
    private val diskLruCache: DiskLruCache = DiskLruCache(
        directory,
        fileSystem,
        ioDispatcher,
        maxSize,
        3,
        2,
    )

    // Hashes the key into a hex string used as the cache entry name.
    private fun hashKey(key: String): String {
        // SHA-256 gives 32 bytes, so the entry name is always 64 hex characters whatever the
        // length or characters of the key.
        return key.encodeUtf8().sha256().hex()
    }

    override fun edit(key: String): DiskCache.Editor? {
        // A null from the underlying cache is returned as null rather than wrapped; get below
        // handles a null snapshot the same way.
        return diskLruCache.edit(hashKey(key))?.let { EditorWrapper(it) }
    }

    override fun get(key: String): DiskCache.Snapshot? {
        return diskLruCache[hashKey(key)]?.let { SnapshotWrapper(it) }
    }

    private class SnapshotWrapper(private val snapshot: DiskLruCache.Snapshot) : DiskCache.Snapshot {
        /**
         * Index 1 is data and index 0 is metadata, the same indices EditorWrapper writes to, so
         * written values read back in the right slots.
         */
        override val data: Path
            get() = snapshot.getSource(1)
        override val metadata: Path
            get() = snapshot.getSource(0)

        override fun edit(): EditorWrapper? {
            return snapshot.edit()?.let { EditorWrapper(it) }
        }

        override fun close() {
            snapshot.close()
        }
    }

    private class EditorWrapper(private val editor: DiskLruCache.Editor) : DiskCache.Editor {
        override fun snapshot(): SnapshotWrapper? {
            return editor.snapshot()?.let { SnapshotWrapper(it) }
        }

        override val data: Path
            get() = editor.newSource(1)
        override val metadata: Path
            get() = editor.newSource(0)

        override fun abort() {
            editor.abort()
        }
    }
}
