/*
 * Tracks welcome-screen views; trackViewed passes viewModelScope to the tracking handler as the
 * scope for its work.
 */
package com.calnonia.presentation.onboarding

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import analytics.events.WelcomeScreenViewedHandler

class WelcomeViewModel(
    private val trackWelcomeScreenViewedUseCase: WelcomeScreenViewedHandler
) : BasePresenter<Any>() {

    fun trackViewed() {
        trackWelcomeScreenViewedUseCase.execute(viewModelScope)
    }
}
