/*
 * Room access to the spaces table. It offers plain entity reads, SpacesDataBaseView reads as
 * one-shot results or Flows, inserts, updates and a full replace. The @Transaction view queries
 * load the related rows together with their parent row.
 */
package app.spaces.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.calnonia.data.spaces.room.model.SpacesEntity
import com.calnonia.data.spaces.room.model.dbview.SpacesDataBaseView
import kotlinx.coroutines.flow.Flow

@Dao
interface SpacesDao {
    @Query("SELECT * FROM spaces ORDER BY name ASC")
    fun getAll(): List<SpacesEntity>

    @Query("SELECT * FROM spaces WHERE id = :id")
    fun findById(id: String): SpacesEntity?

    @Transaction
    @Query("SELECT * FROM spaces ORDER BY name ASC")
    fun observeAllViews(): Flow<List<SpacesDataBaseView>>

    @Transaction
    @Query("SELECT * FROM spaces ORDER BY name ASC")
    fun getAllViews(): List<SpacesDataBaseView>

    @Transaction
    @Query("SELECT * FROM spaces WHERE id = :id")
    fun findView(id: String): SpacesDataBaseView?

    @Transaction
    @Query("SELECT * FROM spaces WHERE id = :id")
    fun observeView(id: String): Flow<SpacesDataBaseView?>

    /**
     * With REPLACE, a row whose primary key already exists is removed and the new one inserted;
     * the method returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(space: SpacesEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(spaces: List<SpacesEntity>): List<Long>

    /**
     * The match uses LIKE, so % and _ act as wildcards and ASCII letters compare
     * case-insensitively; only the first match is returned.
     */
    @Query("SELECT * FROM spaces WHERE name LIKE :name LIMIT 1")
    fun findViewByName(name: String): SpacesDataBaseView?

    @Update
    fun updateAll(spaces: List<SpacesEntity>)

    @Update
    fun update(space: SpacesEntity): Int

    @Query("DELETE FROM spaces")
    fun deleteAll()

    @Query("SELECT COUNT(*) FROM spaces")
    fun observeCount(): Flow<Int>

    /**
     * Deletes and then inserts in one transaction, so a failing insert rolls back the delete.
     */
    @Transaction
    fun replaceAll(spaces: List<SpacesEntity>) {
        deleteAll()
        insertAll(spaces)
    }
}
