/*
 * Sends custom events through CustomEventsAnalyticsApi: a single event goes to trackEvent and a
 * list goes to trackEvents. Each response is returned as is, and no errors are caught, so any
 * failure reaches the caller.
 */
package app.analytics3

import app.analytics2.CustomEventsAnalyticsApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.data.base.api.model.EmptyResponse

class CustomEventRemoteSourceImpl(api: CustomEventsAnalyticsApi) : CustomEventRemoteSource {
    /**
     * Holds the constructor's api so both methods share one client.
     */
    private val mAPI = api

    @Throws(BaseException::class)
    override suspend fun postCustomEvent(model: CustomEventApiModel): EmptyResponse {
        return mAPI.trackEvent(model)
    }

    @Throws(BaseException::class)
    override suspend fun postCustomEvents(events: List<CustomEventApiModel>): EmptyResponse {
        return mAPI.trackEvents(events)
    }
}
