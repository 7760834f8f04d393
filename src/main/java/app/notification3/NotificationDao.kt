/*
 * Gives Room queries over the Notification table: bulk insert with replace, clearing, unread
 * counts and a newest-first listing.
 */
package app.notification3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {
    /**
     * REPLACE deletes any row with the same id before inserting, so notifications fetched again
     * overwrite the stored ones; the result holds the new row ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notifications: List<NotificationCenterEntity>): List<Long>

    @Query("DELETE FROM Notification")
    fun deleteAll()

    /**
     * Room stores Boolean as an integer, so unread rows are those with read equal to 0.
     */
    @Query("SELECT COUNT(*) FROM Notification WHERE userId = :userId AND `read` = 0")
    fun countUnread(userId: String): Int

    /**
     * Unlike countUnread, this counts unread rows for all users and emits again whenever the table
     * changes.
     */
    @Query("SELECT COUNT(*) FROM Notification WHERE `read` = 0")
    fun observeUnreadCount(): Flow<Int>

    /**
     * SQLite ranks NULL below any value, so rows without createdAt come last.
     */
    @Query("SELECT * FROM Notification ORDER BY createdAt DESC")
    fun getAll(): List<NotificationCenterEntity>
}
