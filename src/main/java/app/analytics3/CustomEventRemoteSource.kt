/*
 * Contract for sending one or many custom events to a server; both calls suspend and use @Throws
 * to declare BaseException for Java callers.
 */
package app.analytics3

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.data.base.api.model.EmptyResponse

interface CustomEventRemoteSource {
    @Throws(BaseException::class)
    suspend fun postCustomEvent(model: CustomEventApiModel): EmptyResponse
    @Throws(BaseException::class)
    suspend fun postCustomEvents(events: List<CustomEventApiModel>): EmptyResponse
}
