/*
 * Loads a tutorial of a given type and reports when the user leaves it. loadTutorial stores the
 * type, starts the use case and records the start time. The result is folded into error, success
 * or empty handlers, which talk to the view through ViewCallback. trackStepAbandoned measures the
 * time since loadTutorial, sends a tracking event and asks the view to close.
 */
package com.calnonia.presentation.tutorial

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.tutorial4.GetTutorialUseCase
import com.calnonia.model.tutorial.TutorialModel
import com.calnonia.model.tutorial.TutorialModelType
import com.calnonia.model.tutorial.TutorialPageModel

class TutorialViewModel(
    private val getTutorialUseCase: GetTutorialUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : BasePresenter<TutorialViewModel.ViewCallback>() {

    interface ViewCallback {
        fun showTutorial(tutorial: TutorialModel)
        fun showError(exception: Exception)
        fun closeScreen()
    }

    private var stepStartMillis = 0L
    private var stepEndMillis = 0L
    private var tutorial: TutorialModel? = null
    private var tutorialType = TutorialModelType.UNDEFINED
    private val pages = mutableListOf<TutorialPageModel>()

    fun loadTutorial(type: TutorialModelType) {
        tutorialType = type
        getTutorialUseCase.execute(scope = viewModelScope, params = type) { handleResult(it) }
        stepStartMillis = System.currentTimeMillis()
    }

    fun trackStepAbandoned(step: Int) {
        stepEndMillis = System.currentTimeMillis()
        // Time spent in the tutorial, in seconds
        val duration = (stepEndMillis - stepStartMillis) / 1000L
        // The page index is zero-based: step 0 becomes "screen_1", additional_info becomes
        // "helper/screen_1", and step_number_abandoned is 1.
        val stepNumber = "screen_${step + 1}"
        trackCustomEvent(
            trackBIEventUseCase,
            tutorialType.biEvent,
            mapOf("duration" to duration, "additional_info" to "helper/$stepNumber"),
            mapOf("step_number_abandoned" to step + 1, "duration" to duration)
        )
        view?.closeScreen()
    }

    private fun handleResult(resultValue: Result<TutorialModel>) {
        // fold takes the handlers in the order error, success, empty.
        resultValue.fold(
            ::handleError,
            ::handleSuccess,
            ::handleEmpty
        )
    }

    private fun handleError(it: Exception) {
        view?.showError(it)
    }

    private fun handleSuccess(it: TutorialModel) {
        tutorial = it
        pages.clear()
        pages.addAll(it.pages)
    }

    private fun handleEmpty() {
        // Shows the tutorial stored by an earlier success; if none was stored, nothing is shown.
        tutorial ?.let { view ?.showTutorial(it) }
    }
}
