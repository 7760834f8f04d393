package app.premium.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RalrivioPlanDao {
    /**
     * A plan whose id already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(purchase: List<PremiumRalrivioPlanEntity>): List<Long>

    /**
     * ralrivio_id is not a key, so one ralrivio may have many plans.
     */
    @Query("Select * FROM ralrivio_plans WHERE ralrivio_id = :id")
    fun getByRalrivioId(id: String): List<PremiumRalrivioPlanEntity>?
}
