/*
 * Contract for fetching the sports list; failures surface as BaseException.
 */
package sport.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.sport.api.model.SportsApiResponse

interface SportApi {

    @Throws(BaseException::class)
    suspend fun getSports(): SportsApiResponse
}
