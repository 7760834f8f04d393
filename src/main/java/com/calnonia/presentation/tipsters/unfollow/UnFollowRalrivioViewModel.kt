/*
 * Loads one space for the unfollow panel and passes the outcome to the attached view. A successful
 * load is shown, while a failure closes the panel. The fetcher runs in viewModelScope and calls
 * back into onSpaceResult, which folds the result into the error or success branch.
 */
package com.calnonia.presentation.tipsters.unfollow

import androidx.lifecycle.viewModelScope
import com.calnonia.model.spaces.SpaceModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.analytics.BasePresenter
import app.common.resultkit.Result
import app.common.resultkit.fold
import spaces.data.SpaceFetcher

@HiltViewModel
class UnFollowRalrivioViewModel @Inject constructor(
    private val getLocalSpaceByIdUseCase: SpaceFetcher,
) : BasePresenter<UnFollowRalrivioViewModel.UnFollowRalrivioView>() {
    interface UnFollowRalrivioView {
        fun showSpace(model: SpaceModel?)

        fun close()
    }

    /**
     * A null ralrivioId skips loading, so the sheet keeps its argument-based visibility.
     */
    fun loadSpace(ralrivioId: String?) {
        ralrivioId?.run {
            getLocalSpaceByIdUseCase
                .execute(viewModelScope, this, ::onSpaceResult)
        }
    }

    private fun onSpaceResult(result: Result<SpaceModel?>) {
        result.fold(::onSpaceError, ::onSpaceLoaded)
    }

    /**
     * The exception itself is dropped; closing is the only reaction.
     */
    private fun onSpaceError(exception: Exception) {
        view?.close()
    }

    private fun onSpaceLoaded(space: SpaceModel?) {
        view?.showSpace(space)
    }
}
