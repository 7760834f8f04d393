/*
 * Measures how long the tutorial was on screen and reports it as one custom analytics event.
 * markStart records a wall-clock start time. trackTutorialViewed turns the elapsed time into whole
 * seconds and sends it with two parameter maps.
 */
package com.calnonia.presentation.onboarding.tutorial

import app.analytics.BasePresenter
import analytics.usecase.TrackBIEventUseCase

class VerticalTutorialViewModel(
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : BasePresenter<Any?>() {

    private var startTimeMillis: Long = 0
    private var endTimeMillis: Long = 0

    fun markStart() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun trackTutorialViewed() {
        endTimeMillis = System.currentTimeMillis()
        // Integer division truncates, so 2999 ms becomes 1 second and 999 ms becomes 0. If
        // markStart never ran, startTimeMillis is still 0 and the result is the whole epoch time
        // in seconds.
        val durationSeconds = (endTimeMillis - startTimeMillis) / 1000

        val properties = mapOf(
            "duration" to durationSeconds,
            "additional_info" to "signup"
        )

        val oldParams = mapOf(
            "duration" to durationSeconds,
            "screen_name" to "signup"
        )

        trackCustomEvent(
            trackBIEventUseCase,
            "APP_TUTORIAL_VIEWED",
            properties,
            oldParams
        )
    }
}
