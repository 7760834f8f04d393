/*
 * Room access to the pricing_tier table: insert rows, look one up or count by code, read all rows,
 * or wipe the table.
 */
package app.pricing.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.calnonia.data.pricing.room.model.PricingTierEntity

@Dao
interface PricingTierDao {

    @Insert
    fun insert(
        pricingTier: PricingTierEntity
    ) : Long

    /**
     * Returns null when no row has this code; countByCode gives 0 in that case.
     */
    @Query("SELECT * FROM pricing_tier WHERE pricing_tier.code = :code")
    fun getByCode(code : String) : PricingTierEntity?

    @Query("SELECT Count(pricing_tier.code) FROM pricing_tier WHERE pricing_tier.code = :code")
    fun countByCode(code: String): Int

    @Query("DELETE FROM pricing_tier")
    fun deleteAll()

    @Query("SELECT * FROM pricing_tier")
    fun getAll() : List<PricingTierEntity>


}
