/*
 * Builds one shared DiskCache in the system temporary directory on first access, then reuses it.
 */
package disk.cache

import okio.FileSystem

private val lazyCache by lazy { createCache() }

val diskCache: DiskCache
    get() = lazyCache


private fun createCache(): DiskCache {
    return DiskCache.Builder().directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache"))
        .build()
}
