/*
 * Room data access for the users_coupon table offers bulk inserts that overwrite rows with
 * conflicting keys, a full wipe, a full read, and replaceAll, which swaps the whole table contents
 * inside one transaction.
 */
package coupon.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calnonia.data.coupon.room.model.CouponUserEntity

@Dao
interface CouponUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(coupons: List<CouponUserEntity>) : List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAll(coupons: List<CouponUserEntity>)

    @Query("DELETE FROM users_coupon")
    fun deleteAll()

    @Query("SELECT * FROM users_coupon")
    fun getAll() : List<CouponUserEntity>

    //Custom methods
    @Transaction
    fun replaceAll(coupons: List<CouponUserEntity>) {
        // The delete runs first, so rows that are absent from the new list are dropped as well.
        deleteAll()
        insertAll(coupons)
    }
}
