/*
 * Reports the first onboarding screen to two trackers: the aliased screen tracker runs in
 * viewModelScope with an empty callback, and then a named event is sent.
 */
package com.calnonia.presentation.onboarding

import tracking.usecase.TrackScreenUseCase as TrackAdjustEventUseCase
import analytics.usecase.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.presentation.base.NewBasePresenter

class OnboardingPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val trackAdjustEventUseCase: TrackAdjustEventUseCase
) : NewBasePresenter<Any>() {

    fun trackFirstScreen() {
        trackAdjustEventUseCase.execute(viewModelScope) {}
        trackEvent(trackEventUseCase, "First Screen")
    }
}
