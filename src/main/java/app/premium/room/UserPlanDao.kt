/*
 * Room access to user_plans: single or bulk upserts, lookup by id, and clearing the whole table.
 */
package app.premium.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserPlanDao {
    /**
     * With REPLACE, a row whose id already exists overwrites the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(purchase: PremiumUserPlanEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(purchase: List<PremiumUserPlanEntity>): List<Long>

    @Query("Select * FROM user_plans WHERE id = :id")
    fun getById(id: String): PremiumUserPlanEntity?

    @Query("Delete FROM user_plans")
    fun deleteAll()
}
