/*
 * Retrofit declaration of a GET to /v1/countries yielding a CountryListResponse call.
 */
package country.api

import com.calnonia.data.country.api.model.CountryListResponse
import retrofit2.Call
import retrofit2.http.GET

interface CountryApiService {

    @GET("/v1/countries")
    fun fetchCountries(): Call<CountryListResponse>
}
