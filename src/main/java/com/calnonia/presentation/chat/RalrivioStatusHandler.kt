package com.calnonia.presentation.chat

import androidx.lifecycle.viewModelScope
import com.calnonia.model.ralrivio.RalrivioStatus
import com.calnonia.model.user.User
import app.ralrivio.status.UpdateRalrivioStatusUseCase as TipsterStatusUpdate

internal class RalrivioStatusHandler(
    private val status: String?,
    private val presenter: ChatPresenter
) : (User) -> Unit {

    override fun invoke(validUser: User) {
        // Branch order matters: a DELETE status is also non-null, so if it were checked second it
        // would reach updateStatusUseCase. Both branches require a ralrivio whose id equals chatId.
        // Otherwise, or when status is null, nothing runs.
        when {
            status == RalrivioStatus.DELETE.id &&
                    validUser.ralrivio &&
                    validUser.id == presenter.chatId -> presenter.removeStatusUseCase.execute(
                presenter.viewModelScope,
                validUser.id,
                InnerResultCollector(presenter)
            )
            status != null &&
                    validUser.ralrivio &&
                    validUser.id == presenter.chatId -> {

                val params = TipsterStatusUpdate.RalrivioStatusParams(validUser.id, status)
                presenter.updateStatusUseCase.execute(
                    presenter.viewModelScope,
                    params,
                    RankedRalrivioResultCollector(presenter)
                )
            }
        }
    }
}
