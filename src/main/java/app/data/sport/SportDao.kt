/*
 * Room DAO for the sports table: bulk insert with replace, deleting every row and reading every
 * row.
 */
package app.data.sport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calnonia.data.sport.room.model.SportEntity

@Dao
interface SportDao {
    /**
     * With REPLACE, a row whose key clashes is overwritten; the result holds one row id per
     * entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<SportEntity>): List<Long>

    @Query("DELETE FROM sports")
    fun deleteAll()

    @Query("SELECT * FROM sports")
    fun getAll(): List<SportEntity>
}
