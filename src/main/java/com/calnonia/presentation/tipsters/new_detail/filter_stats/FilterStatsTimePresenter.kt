/*
 * Shows the user which stats time range is selected. init can load the logged user once and show
 * the range stored on that user. It also subscribes to a stream of time-filter signals and passes
 * each new type to the view for as long as viewModelScope lives. Both paths call the same
 * showFilterStatsTime, so for a logged user whichever result arrives last decides what is shown.
 * Only the user load reports errors.
 */
package com.calnonia.presentation.tipsters.new_detail.filter_stats

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.audio2.logVerbose
import app.common.resultkit.Result
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.common.resultkit.fold
import app.di3.LoadLoggedUserUseCase
import extensions.toProfileStatsPeriod
import app.extensions.withName
import app.signals.StatsTimeFilterFlowSource
import app.stats.StatsTimeRange
import com.calnonia.model.user.User
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class FilterStatsTimePresenter constructor(
    private val loggedUserUseCase: LoadLoggedUserUseCase,
    private val statsTimeFilterSignalUseCase: StatsTimeFilterFlowSource
) : BasePresenter<FilterStatsTimePresenter.View>() {

    interface View {
        fun showFilterStatsTime(filterType: StatsTimeRange)

        fun showError(exception: Exception)
    }

    /**
     * When isUserLogged is false, nothing is shown until the signal flow emits.
     */
    fun init(isUserLogged: Boolean) {
        if (isUserLogged) {
            loggedUserUseCase.execute(
                scope = viewModelScope,
                params = UseCaseParams(),
                onResult = ::onLoggedUserResult
            )
        }
        statsTimeFilterSignalUseCase.getFlow()
            .distinctUntilChanged()
            .withName("TISTER_DETAIL_STATS")
            .onEach {
                view?.showFilterStatsTime(it.type)
            }.onCompletion {
                // The cause is null when the flow finishes normally, and a throwable when
                // collection is cancelled or fails.
                logVerbose("TISTER_DETAIL_STATS", "statsTimeFilterSignalUseCase onCompletion: $it")
            }
            .launchIn(viewModelScope)
    }

    private fun onLoggedUserResult(result: Result<User?>) = result.fold(
        onValue = ::onLoggedUserLoaded,
        onError = ::onLoggedUserError
    )

    private fun onLoggedUserError(throwable: Exception) {
        view?.showError(throwable)
    }

    /**
     * If the user is null, or toProfileStatsPeriod yields null, UNDEFINED is shown.
     */
    private fun onLoggedUserLoaded(user: User?) {
        view?.showFilterStatsTime(user?.toProfileStatsPeriod() ?: StatsTimeRange.UNDEFINED)
    }
}
