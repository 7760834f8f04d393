/*
 * Declares a single operation that deletes all cached data.
 */
package app.cache

interface CacheCleaner {

    fun deleteAll()
}
