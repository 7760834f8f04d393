/*
 * Backs NotificationRepository with NotificationDao, calling the DAO directly and synchronously
 * for each operation with no caching or mapping, so callers get DAO results and exceptions as they
 * are.
 */
package notification

import app.notification3.NotificationDao
import app.notification3.NotificationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class NotificationRepositoryImpl(private val dao: NotificationDao) : NotificationRepository {

    override fun insertAll(notifications: List<NotificationEntity>): List<Long> {
        return dao.insert(notifications)
    }

    override fun getAll(): List<NotificationEntity> {
        return dao.getAll()
    }

    override fun deleteById(id: String): Int {
        return dao.countUnread(id)
    }

    /**
     * Collectors receive a value only when the count changes, so equal values emitted one after
     * another by the DAO are dropped.
     */
    override fun countFlow(): Flow<Int> {

        // The DAO's unread-count stream is passed through distinctUntilChanged() to give the Flow type the interface
        // declares.
        return dao.observeUnreadCount().distinctUntilChanged()
    }

    override fun deleteAll() {
        dao.deleteAll()
    }

}
