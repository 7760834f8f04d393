/*
 * Room access to the custom_events table: inserts one or many CustomEventEntity rows, reads every
 * row and counts them.
 */
package analytics

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.calnonia.data.analytics.room.model.CustomEventEntity

@Dao
interface CustomEventDao {
    @Insert
    fun insert(entity: CustomEventEntity): Long

    @Insert
    fun insertAll(entities: List<CustomEventEntity>): List<Long>

    @Query("SELECT * FROM custom_events")
    fun getAll(): List<CustomEventEntity>

    @Query("SELECT COUNT(*) FROM custom_events")
    fun count(): Int
}
