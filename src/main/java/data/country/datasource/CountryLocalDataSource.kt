/*
 * Declares the operations for storing, looking up, clearing and listing cached country entities.
 */
package data.country.datasource

import com.calnonia.data.country.room.model.CountryEntity

interface CountryLocalDataSource {
    fun insertAll(countries: List<CountryEntity>): List<Long>

    fun getById(countryId: String): CountryEntity?

    fun deleteAll()

    fun getAll(): List<CountryEntity>
}
