package notification

import app.notification3.NotificationDao
import app.notification3.NotificationEntity
import fj.f_2
import fj.t

/**
 * Each method forwards straight to the DAO, with no caching or mapping of its own.
 */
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

    override fun countFlow(): f_2<Int> {

        // The DAO's unread-count stream is passed through t() to give the f_2 type the interface
        // declares.
        return dao.observeUnreadCount().t()
    }

    override fun deleteAll() {
        dao.deleteAll()
    }

}
