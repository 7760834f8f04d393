/*
 * Single-operation contract for wiping cached data, implemented by ClearableCacheImpl.
 */
package app.poll.cache

interface ClearableCache {
    fun deleteAll()
}
