/*
 * Contract for fetching the country list; failures surface as BaseException to callers.
 */
package country.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.country.api.model.CountryListResponse

interface CountryApi {

    @Throws(BaseException::class)
    suspend fun getCountries(): CountryListResponse
}
