package disk.cache

import okio.l_2

/**
 * Built once, on first read of diskCache; every later read shares that instance.
 */
private val lazyCache by lazy { createCache() }

val diskCache: DiskCache
    get() = lazyCache


private fun createCache(): DiskCache {
    return DiskCache.Builder().directory(l_2.c_4.B("coil3_disk_cache"))
        .build()
}
