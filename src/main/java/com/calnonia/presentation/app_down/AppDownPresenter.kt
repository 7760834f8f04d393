/*
 * Polls remote bookies once a second while the screen is started. The first successful load opens
 * the main screen and finishes this one. A tick that finds the presenter paused finishes the
 * screen instead.
 */
package com.calnonia.presentation.app_down

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.audio2.logWarning
import app.common.resultkit.fold
import app.domain.bookie.GetRemoteBookiesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppDownPresenter(
    private val getRemoteBookiesUseCase: GetRemoteBookiesUseCase,
) :
    BasePresenter<AppDownPresenter.View2>() {
    interface View2 {
        fun navigateToMain()
        fun finishScreen()
    }

    /**
     * Read by the poll loop on every tick, and also set once bookies load.
     */
    private var paused = false
    /**
     * Kept so that resume can cancel the previous loop, leaving at most one loop running.
     */
    private var pollJob: Job? = null

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        pollJob?.cancel()
        // Polls the bookies once a second until they load or the screen is stopped.
        pollJob = viewModelScope.launch {
            // At most 1000 ticks at a 1000 ms delay, so the loop gives up after about 1000
            // seconds.
            repeat(1000) {
                delay(1000)
                if (paused) {
                    view?.finishScreen()
                    cancel()
                } else {
                    // The launch scope is passed along so that the success path can cancel this
                    // loop.
                    getRemoteBookiesUseCase.execute(this) { result ->
                        result.fold(::logFailure, { remoteBookies -> onBookiesLoaded(this@launch, remoteBookies) })
                    }
                }
            }
        }
    }

    /**
     * A failure is only logged, and the next tick tries again.
     */
    private fun logFailure(it: Exception) {
        logWarning("APP_DOWN", "onFailure: $it")
    }

    private fun onBookiesLoaded(scope: CoroutineScope, remoteBookies: List<*>) {
        // Set before navigating, so any tick that still runs takes the finish branch instead of
        // issuing another request.
        paused = true
        view?.navigateToMain()
        view?.finishScreen()
        scope.cancel()
    }
}
