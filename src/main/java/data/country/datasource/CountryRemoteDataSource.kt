/*
 * Declares the suspending fetch of the country list from the remote service.
 */
package data.country.datasource

import com.calnonia.data.country.api.model.CountryApiModel

interface CountryRemoteDataSource {
    suspend fun getCountries(): List<CountryApiModel>
}
