/*
 * Implements StatusesApi by handing each StatusesService call to BaseApi's request helper, which
 * turns the Retrofit Call into the declared response type. No state is kept beyond the injected
 * service.
 */
package app.ralrivio.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiResponse
import com.calnonia.data.ralrivio.api.model.RalrivioStatusUpdateRequest
import com.calnonia.data.ralrivio.api.model.RalrivioStatusesResponse

class StatusesApiImpl(
    private val service: StatusesService
) : BaseApi(), StatusesApi {

    @Throws(BaseException::class)
    override suspend fun removeRalrivioStatus(): EmptyResponse {
        return request{
            service.removeStatus()
        }
    }

    @Throws(BaseException::class)
    override suspend fun updateRalrivioStatus(status: String): RalrivioProfileApiResponse {
        // The argument fills the statusId field of the body.
        return request{
            // The raw string is wrapped in RalrivioStatusUpdateRequest to form the PUT body.
            service.updateStatus(RalrivioStatusUpdateRequest(statusId = status))
        }
    }

    @Throws(BaseException::class)
    override suspend fun getStatuses(): RalrivioStatusesResponse {
        // Takes no arguments, and the whole list comes back in one RalrivioStatusesResponse.
        return request{
            service.getStatuses()
        }
    }
}
