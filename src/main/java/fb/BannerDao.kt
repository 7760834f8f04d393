/*
 * Room access to the banners table: insertWithTransaction swaps the undismissed rows for a new
 * list, the Flow readers re-emit when the table changes, and dismiss flags a row by id so the next
 * swap's delete keeps it.
 */
package fb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calnonia.data.banners.room.model.BannerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BannerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert2(banners: List<BannerEntity>)

    /**
     * Drops the banners not dismissed and stores the new list, in one transaction.
     */
    @Transaction
    suspend fun insertWithTransaction(banners: List<BannerEntity>) {
        // The delete runs first so the rows just inserted are not removed with the old ones.
        deleteDismissed()
        insert2(banners)
    }

    @Query("SELECT * FROM banners")
    fun getAllBanners(): Flow<List<BannerEntity>>

    @Query("SELECT * FROM banners WHERE banners_placement = 'INAPP' AND banners_is_dismissed = 0")
    fun getInAppBanners(): Flow<List<BannerEntity>>

    /**
     * Not suspend, so it runs on the calling thread; Room rejects that on the main thread by
     * default.
     */
    @Query("SELECT * FROM banners WHERE banners_is_dismissed = 1")
    fun getDismissedBanners(): List<BannerEntity>

    @Query("UPDATE banners SET banners_is_dismissed = 1 WHERE banners_id = :id")
    fun dismiss(id: String)

    @Query("DELETE FROM banners")
    suspend fun deleteAll()

    @Query("DELETE FROM banners WHERE banners_is_dismissed = 0")
    suspend fun deleteDismissed()
}
