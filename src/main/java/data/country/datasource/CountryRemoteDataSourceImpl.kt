/*
 * Fetches the country list from the API.
 */
package data.country.datasource

import com.calnonia.data.country.api.model.CountryApiModel
import country.api.CountryApi

class CountryRemoteDataSourceImpl(private val api: CountryApi) : CountryRemoteDataSource {

    override suspend fun getCountries(): List<CountryApiModel> {
        // Entries whose id is null are dropped before returning.
        return api.getCountries().countries.filter { it.id != null }
    }
}
