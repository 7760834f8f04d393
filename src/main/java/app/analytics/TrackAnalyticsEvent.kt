package app.analytics

import analytics.usecase.TrackBIEventUseCase

/**
 * trackEvent under the name the channel actions call it by: the properties go out as the event's
 * properties, with no filters.
 */
fun BasePresenter<*>.trackAnalyticsEvent(
    useCase: TrackBIEventUseCase,
    event: String,
    properties: Map<String, Any> = emptyMap(),
) = trackEvent(useCase, event, properties = properties)
