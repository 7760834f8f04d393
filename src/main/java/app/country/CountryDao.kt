/*
 * Room DAO for the countries table: bulk insert with replace, lookup by code, deleting all rows
 * and reading all rows.
 */
package app.country

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calnonia.data.country.room.model.CountryEntity

@Dao
interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<CountryEntity>): List<Long>

    /**
     * Returns null when no row has this code.
     */
    @Query("SELECT * FROM countries WHERE code =:code")
    fun findByCode(code: String): CountryEntity?

    @Query("DELETE FROM countries")
    fun deleteAll()

    @Query("SELECT * FROM countries")
    fun getAll(): List<CountryEntity>
}
