/*
 * Declares local notification storage: bulk insert returning row ids, read all, delete by id or
 * entirely, and an observable count.
 */
package notification

import app.notification3.NotificationEntity
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    fun insertAll(notifications: List<NotificationEntity>): List<Long>
    fun getAll(): List<NotificationEntity>
    fun deleteById(id: String): Int

    fun countFlow(): Flow<Int>
    fun deleteAll()
}
