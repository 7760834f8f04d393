package data.bookie.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calnonia.data.bookie.room.model.BookieEntity

@Dao
interface BookieDao {
    /**
     * Rows whose id already exists are replaced; returns one row ID per entity, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAndReturnIds(list: List<BookieEntity>): List<Long>

    /**
     * Returns null when no bookie has this id.
     */
    @Query("SELECT * FROM bookies WHERE id = :id")
    fun getById(id: String): BookieEntity?

    /**
     * Unknown ids are skipped; rows come in table order, not in the order of ids.
     */
    @Query("SELECT * FROM bookies WHERE id IN (:ids)")
    fun getByIds(ids: List<String>): List<BookieEntity>

    @Query("DELETE FROM bookies")
    fun deleteAll()

    @Query("SELECT * FROM bookies")
    fun getAll(): List<BookieEntity>
}
