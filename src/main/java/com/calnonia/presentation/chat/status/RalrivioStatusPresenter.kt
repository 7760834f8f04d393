/*
 * Loads the logged-in user's Ralrivio profile and tells a status-picker view which tipster status
 * to pre-select. showSection stores the section and picks the paused header style straight away.
 * It then loads the user, and with that user's id it fetches the profile. Each step's failure goes
 * to showError. Only a successful profile result reaches bindListeners, so on any error the view's
 * options stay unbound.
 */
package com.calnonia.presentation.chat.status

import androidx.lifecycle.viewModelScope
import com.calnonia.domain.exception.NoUserException
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.User
import com.calnonia.presentation.chat.status.tipsterStatus
import javax.inject.Inject
import app.analytics.BasePresenter
import app.common.resultkit.Result
import app.common.resultkit.fold
import com.calnonia.presentation.chat.status.TipsterStatusOption
import ralrivio.usecase.GetLocalOrRemoteRalrivioProfileUseCase
import app.di3.LoadLoggedUserUseCase

class RalrivioStatusPresenter @Inject constructor(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val getLocalOrRemoteRalrivioProfileUseCase: GetLocalOrRemoteRalrivioProfileUseCase
) : BasePresenter<RalrivioStatusPresenter.RalrivioStatusView>() {

    lateinit var sectionType: SpaceSectionType

    /**
     * The header is chosen from the section alone, before any network or local load, so it appears
     * even if the later steps fail.
     */
    fun showSection(sectionType: SpaceSectionType) {
        this.sectionType = sectionType
        when (sectionType) {
            SpaceSectionType.PREMIUM_CHANNEL -> view?.showPremiumPausedStatus()
            else -> view?.showPausedStatus()
        }
        getLoggedUserUseCase.execute(viewModelScope) { onUserResult(it) }
    }

    private fun onUserResult(result: Result<User?>) {
        result.fold(this::onUserError, this::onUserLoaded)
    }

    private fun onUserError(exception: Exception) {
        view?.showError(exception)
    }

    private fun onUserLoaded(user: User?) {
        loadRalrivioProfile(user)
    }

    private fun loadRalrivioProfile(user: User?) {
        // A null user is treated as an error rather than skipped; the exception text embeds the
        // null user.
        if (user != null) {
            val params = GetLocalOrRemoteRalrivioProfileUseCase.RalrivioProfileParams(identifier = user.id)
            getLocalOrRemoteRalrivioProfileUseCase.execute(viewModelScope, params, this::onRalrivioProfileResult)
        } else {
            view?.showError(NoUserException("RalrivioStatusPresenter::$user"))
        }
    }

    private fun onRalrivioProfileResult(result: Result<RankedRalrivio?>) {
        result.fold(this::onRalrivioProfileError, this::showStatusForRalrivio)
    }

    private fun onRalrivioProfileError(exception: Exception) {
        view?.showError(exception)
    }

    private fun showStatusForRalrivio(ralrivio: RankedRalrivio?) {
        // A null profile, a null status or any status other than the two listed all fall through
        // to selectDelete, e.g. DELETE selects the first option.
        when (ralrivio?.tipsterStatus) {
            TipsterStatusOption.STOPPED_PUBLISHING -> view?.selectStoppedPublishing()
            TipsterStatusOption.PREMIUM_PAUSED -> view?.selectPremiumPaused()
            else -> view?.selectDelete()
        }
        // Listeners are bound only after the pre-selection, so setting isChecked programmatically
        // above does not fire the fragment's check handlers and dismiss the sheet.
        view?.bindListeners()
    }

    interface RalrivioStatusView {
        fun showPremiumPausedStatus()
        fun showPausedStatus()
        fun selectPremiumPaused()
        fun selectStoppedPublishing()
        fun selectDelete()

        fun bindListeners()
        fun showError(throwable: Throwable)
    }
}
