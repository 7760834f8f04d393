/*
 * Declares reading the list of statuses and setting or clearing the current user's status, each of
 * which may throw BaseException.
 */
package app.ralrivio.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiResponse
import com.calnonia.data.ralrivio.api.model.RalrivioStatusesResponse

interface StatusesApi {

    /**
     * Clears the current user's status; updateRalrivioStatus sets it again.
     */
    @Throws(BaseException::class)
    suspend fun removeRalrivioStatus(): EmptyResponse

    /**
     * Setting a status returns the profile response, unlike clearing it, which returns
     * EmptyResponse.
     */
    @Throws(BaseException::class)
    suspend fun updateRalrivioStatus(status: String): RalrivioProfileApiResponse 

    @Throws(BaseException::class)
    suspend fun getStatuses(): RalrivioStatusesResponse 
}
