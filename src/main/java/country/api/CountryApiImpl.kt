/*
 * Implements CountryApi by passing the Retrofit fetchCountries call into the inherited callApi,
 * whose result becomes the returned response.
 */
package country.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.country.api.model.CountryListResponse

class CountryApiImpl(private val service: CountryApiService) : BaseApi(), CountryApi {
    @Throws(BaseException::class)
    override suspend fun getCountries(): CountryListResponse = callApi { service.fetchCountries() }
}
