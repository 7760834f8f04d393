/*
 * Implements the country cache by passing each call straight to the DAO and returning its results
 * unchanged.
 */
package data.country.datasource

import app.country.CountryDao
import com.calnonia.data.country.room.model.CountryEntity

class CountryLocalDataSourceImpl(
    private val dao: CountryDao
) : CountryLocalDataSource {

    override fun insertAll(countries: List<CountryEntity>): List<Long> {
        return dao.insertAll(countries)
    }

    override fun getById(countryId: String): CountryEntity? {
        // The given id is passed to findByCode, so callers must supply the country code here.
        return dao.findByCode(countryId)
    }

    override fun deleteAll() {
        dao.deleteAll()
    }

    override fun getAll(): List<CountryEntity> {
        return dao.getAll()
    }
}
