package com.calnonia.presentation.chat

import com.calnonia.model.ralrivio.RankedRalrivio
import app.common.resultkit.Result
import app.common.resultkit.fold

/**
 * Handles the result of a status update. The returned RankedRalrivio is discarded, and only a
 * failure reaches the view.
 */
internal class RankedRalrivioResultCollector(private val presenter: ChatPresenter) : (Result<RankedRalrivio>) -> Unit {

    override fun invoke(result: Result<RankedRalrivio>) {
        result.fold(
            onValue = RankedRalrivioIgnorer,
            onError = InnerErrorNotifierB(presenter)
        )
    }
}
