/*
 * Delegates deleteAll straight to the injected CacheCleaner and adds no logic.
 */
package app.poll.cache

import app.cache.CacheCleaner

class ClearableCacheImpl(private val dao: CacheCleaner) : ClearableCache {
    override fun deleteAll() {
        dao.deleteAll()
    }
}
