package app.analytics

import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackEventUseCase
import com.calnonia.model.analytics.BreadcrumbModel

/** BasePresenter.trackBreadcrumb in the named form the channel analytics call it with. */
fun BasePresenter<*>.trackBreadcrumb(
    trackBreadcrumbUseCase: TrackBreadcrumbUseCase,
    breadcrumbModel: BreadcrumbModel,
) = trackBreadcrumb(trackBreadcrumbUseCase, breadcrumbModel, onFinally = {})

/**
 * An event with its two property maps named as the channel analytics write them: both go out in
 * one map, properties winning on a shared key.
 */
fun BasePresenter<*>.trackEvent(
    useCase: TrackEventUseCase,
    event: String,
    properties: Map<String, Any> = emptyMap(),
    mParticleProperties: Map<String, Any> = emptyMap(),
) = trackEvent(useCase, event, prop = mParticleProperties + properties)
