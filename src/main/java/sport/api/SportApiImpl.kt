/*
 * Implements SportApi by handing the Retrofit fetchSports call to the inherited callApi and
 * returning its result.
 */
package sport.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.sport.api.model.SportsApiResponse

class SportApiImpl(private val service: SportApiService) : BaseApi(), SportApi {

    @Throws(BaseException::class)
    override suspend fun getSports(): SportsApiResponse = callApi { service.fetchSports() }
}
