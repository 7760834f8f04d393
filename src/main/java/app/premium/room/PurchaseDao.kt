package app.premium.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PurchaseDao {
    /**
     * A second purchase for the same ralrivio_plan_id throws instead of overwriting the first.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(purchase: PremiumPurchaseEntity): Long

    @Query("Delete FROM premium_purchases")
    fun deleteAll()

    @Query("Select * FROM premium_purchases")
    fun getAll(): List<PremiumPurchaseEntity>?

    @Query("Select * FROM premium_purchases WHERE ralrivio_plan_id = :id")
    fun getById(id: String): PremiumPurchaseEntity?

    @Delete
    fun delete(purchase: PremiumPurchaseEntity): Int

    /**
     * Rewrites the stored row with the same ralrivio_plan_id.
     */
    @Update
    fun update(purchase: PremiumPurchaseEntity): Int
}
