/*
 * Room DAO for the tip table. Inserts overwrite rows with matching keys, and reads come as
 * one-shot lookups or an observable Flow. Other helpers flag tips, count them and clear the table.
 */
package app.tip.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.calnonia.data.tip.room.model.TipEntity
import com.calnonia.model.tip.TipOddFormatType
import kotlinx.coroutines.flow.Flow

@Dao
interface TipDao {

    /**
     * REPLACE removes the conflicting row before inserting, and the returned Long is the new row's
     * rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tip: TipEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tips: List<TipEntity>): List<Long>

    @Update
    fun update(tip: TipEntity): Int

    @Query("SELECT * FROM tip WHERE id = :id")
    fun observeById(id: String): Flow<TipEntity?>

    @Query("SELECT * FROM tip WHERE id = :id")
    fun getById(id: String): TipEntity?

    @Query("SELECT * FROM tip where id IN (:ids)")
    fun getByIds(ids: List<String>): List<TipEntity>

    @Query("UPDATE tip SET flagged = :flagged  where id = :id")
    fun setFlagById(id: String, flagged: Boolean): Int

    @Query("DELETE FROM tip")
    fun deleteAll()

    /**
     * Counts rows with this id whose flagged value matches. For example, it returns 0 when the tip
     * is absent or flagged differently.
     */
    @Query("SELECT Count(*) from tip WHERE id = :id AND flagged = :flagged")
    fun countFlagged(id: String, flagged: Boolean): Int

    @Query("SELECT Count(*) from tip WHERE odd_format = :format")
    fun countByOddFormat(format: TipOddFormatType): Int

}
