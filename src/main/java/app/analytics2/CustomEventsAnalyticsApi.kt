/*
 * Suspending contract for sending custom analytics events, one or several per call, where each
 * call declares BaseException for failures.
 */
package app.analytics2

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.data.base.api.model.EmptyResponse

interface CustomEventsAnalyticsApi {

    @Throws(BaseException::class)
    suspend fun trackEvent(model: CustomEventApiModel): EmptyResponse

    @Throws(BaseException::class)
    suspend fun trackEvents(models: List<CustomEventApiModel>): EmptyResponse

}
