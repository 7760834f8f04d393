/*
 * Backs a sheet where the user picks their default stats time range. init loads the logged user
 * and shows their stored range. onSelectTime saves the chosen range through the update use case.
 * Only after that save succeeds does it publish a FilterStatsTime signal and ask the view to
 * close. If either the load or the save fails, the view gets showError and the sheet stays open,
 * so nothing is published for a range that was not saved.
 */
package com.calnonia.presentation.tipsters.new_detail.filter_stats.change_default

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.Result
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.common.resultkit.fold
import app.di3.LoadLoggedUserUseCase
import extensions.toProfileStatsPeriod
import app.signals.StatsTimeFilterPublisher
import app.stats.FilterStatsTime
import app.stats.StatsTimeRange
import app.sync.UpdateUserTimeStatsUseCase
import com.calnonia.model.user.User
import kotlinx.coroutines.launch

class FilterStatsTimeChangeDefaultPresenter constructor(
    private val loggedUserUseCase: LoadLoggedUserUseCase,
    private val updateUserTimeStatsUseCase: UpdateUserTimeStatsUseCase,
    private val statsTimeFilterPublishUseCase: StatsTimeFilterPublisher
) : BasePresenter<FilterStatsTimeChangeDefaultPresenter.View>() {

    interface View {
        fun showFilterStatsTime(filterType: StatsTimeRange)

        fun showError(exception: Exception)

        fun close()
    }

    fun init() {
        loggedUserUseCase.execute(
            scope = viewModelScope,
            params = UseCaseParams(),
            onResult = ::onLoggedUserResult
        )
    }

    /**
     * The range is sent as its enum name, so LAST_YEAR becomes "LAST_YEAR". The callback captures
     * type so that the published signal carries the range that was just saved.
     */
    fun onSelectTime(type: StatsTimeRange) {
        updateUserTimeStatsUseCase.execute(
            scope = viewModelScope,
            params = type.name,
            onResult = { onTimeUpdateResult(type, it) }
        )
    }

    private fun onLoggedUserResult(result: Result<User?>) = result.fold(
        onValue = ::onLoggedUserLoaded,
        onError = ::onLoggedUserError
    )

    private fun onLoggedUserError(throwable: Exception) {
        view?.showError(throwable)
    }

    /**
     * A null user, or a null result from toProfileStatsPeriod, falls back to UNDEFINED, which the
     * sheet shows as its last option.
     */
    private fun onLoggedUserLoaded(user: User?) {
        view?.showFilterStatsTime(user?.toProfileStatsPeriod() ?: StatsTimeRange.UNDEFINED)
    }

    private fun onTimeUpdateResult(type: StatsTimeRange, result: Result<User>) = result.fold(
        onValue = { onTimeUpdated(type, it) },
        onError = ::onTimeUpdateError
    )

    private fun onTimeUpdateError(throwable: Exception) {
        view?.showError(throwable)
    }

    private fun onTimeUpdated(type: StatsTimeRange, user: User) {
        // Publishing runs in its own viewModelScope coroutine, so close() below is called without
        // waiting for the publish to finish.
        viewModelScope.launch {
            statsTimeFilterPublishUseCase.publish(
                FilterStatsTime(type)
            )
        }
        view?.close()
    }
}
