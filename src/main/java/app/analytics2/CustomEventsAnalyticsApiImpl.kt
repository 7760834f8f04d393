/*
 * Implements the analytics contract on the Retrofit service by running each request through
 * executeCall, which it inherits from BaseApi. Both methods post to the same endpoint with a
 * request body that wraps a list.
 */
package app.analytics2

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.data.analytics.model.CustomEventApiModelRequest
import com.calnonia.data.base.api.model.EmptyResponse

class CustomEventsAnalyticsApiImpl(private val service: CustomEventsService) : BaseApi(), CustomEventsAnalyticsApi {

    /**
     * A single event is wrapped in a one-element list, so it reaches the server in the same shape
     * as a batch.
     */
    @Throws(BaseException::class)
    override suspend fun trackEvent(model: CustomEventApiModel): EmptyResponse = executeCall { service.sendEvents(CustomEventApiModelRequest(listOf(model))) }

    /**
     * The list goes to the server as given, and an empty list is not checked here.
     */
    @Throws(BaseException::class)
    override suspend fun trackEvents(models: List<CustomEventApiModel>): EmptyResponse = executeCall { service.sendEvents(CustomEventApiModelRequest(models)) }

}
