/*
 * Presenter for the settings screen that runs use cases on viewModelScope and pushes each outcome
 * to an optional SettingsView, so results are dropped while no view is attached. The logged-in
 * user and the local settings are cached in fields after loading and are read by the later
 * actions. Logout chains logoutUseCase into deleteUserData, and showLogoutComplete is sent from
 * the delete step's result.
 */
package com.calnonia.presentation.settings

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.analytics.chat.TrackChatShortCutClickViewUseCase
import analytics.usecase.TrackEventsUseCase
import analytics2.TrackHelpCenterViewUseCase
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.log
import app.di.factories.GetAllUserCouponsUseCase
import app.di3.DeleteDataUseCase
import app.di3.LoadLoggedUserUseCase
import app.extensions.hasCreatedAt
import app.extensions.isRalrivio
import app.sync.GetSettingsUseCase
import com.calnonia.model.settings.Settings
import com.calnonia.model.user.User
import kotlinx.coroutines.CoroutineDispatcher
import logout.domain.LogoutUseCase

class SettingsViewModel(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val deleteDataUseCase: DeleteDataUseCase,
    private val getLocalSettingsUseCase: GetSettingsUseCase,
    private val trackChatShortCutClickViewUseCase: TrackChatShortCutClickViewUseCase,
    private val identifyUserUseCase: TrackEventsUseCase,
    private val getLocalCouponUserUseCase: GetAllUserCouponsUseCase,
    private val trackHelpCenterViewUseCase: TrackHelpCenterViewUseCase,
    private val dispatcher: CoroutineDispatcher
) : BasePresenter<SettingsViewModel.SettingsView>() {

    /**
     * Set only by ensureUserLoaded and never cleared here; shareChannel and openDashboard read it
     * without loading, so they do nothing until loadScreenData or refreshUserFlag has stored a
     * user.
     */
    private var currentUser: User? = null
    private var settings: Settings? = null

    fun logout() {
        view?.showLoading()

        // The error callback reports the failure; the third fold callback is the one that starts
        // data deletion.
        logoutUseCase.execute(viewModelScope) { result ->
            result.fold(
                { error -> view?.showError(error) },
                { view?.hideLoading() },
                { deleteUserData() })
        }
    }

    private fun deleteUserData() {
        view?.hideLoading()

        deleteDataUseCase.execute(viewModelScope) {
            it.fold(
                { error -> view?.showError(error) },
                {
                    // Once deletion succeeds, sends event parameters with all three values null;
                    // its result is only logged.
                    identifyUserUseCase.execute(viewModelScope, TrackEventsUseCase.EventParams(null, null, null)) {
                        it.log("IdentifyUserUseCase")
                    }
                },
                { view?.showLogoutComplete() }
            )
        }
    }

    /**
     * Calls onSuccess at once when a user is cached; otherwise it loads one and calls onSuccess
     * from the third fold callback, and callers still null-check currentUser.
     */
    private fun ensureUserLoaded(onSuccess: () -> Unit) {
        if (currentUser == null) {
            getLoggedUserUseCase.execute(viewModelScope) { result ->
                result.fold(
                    { error -> view?.showError(error) },
                    { user -> currentUser = user },
                    { onSuccess() })
            }
        } else {
            onSuccess()
        }
    }

    fun loadScreenData() {
        ensureUserLoaded {
            currentUser?.let { user ->
                view?.showUserInfo(user)
                view?.showUser(user)
                view?.setPremiumState(user.hasCreatedAt)
            }

            // The coupon count is requested only inside the user-loaded callback, so it follows
            // the user load; a failure reports the error.
            getLocalCouponUserUseCase.execute(viewModelScope) {
                it.fold({ error -> view?.showError(error) },
                    { couponList -> view?.showCouponCount(couponList.size) })
            }
        }

        // Started outside ensureUserLoaded, so the settings load runs alongside the user load and
        // does not wait for it.
        getLocalSettingsUseCase.execute(viewModelScope) { result: Result<Settings> ->
            result.fold({ view?.showError(it) }, {
                settings = it
            })
        }
    }

    /**
     * Shows nothing if settings have not finished loading or hold no contact email.
     */
    fun displayContactEmail() {
        settings?.contactEmail?.let {
            view?.showContactEmail(it)
        }
    }

    fun refreshView() {
        view?.showContent()
    }

    fun trackHelpCenterClick() {
        trackHelpCenterViewUseCase.execute(
            viewModelScope,
            TrackHelpCenterViewUseCase.TrackHelpCenterViewParams("settings")

        ) {
            it.log("trackHelpCenterViewUseCase")
        }
    }

    fun refreshUserFlag() {
        ensureUserLoaded {
            currentUser?.let { user ->
                view?.setUserFlag(user.isRalrivio)
            }
        }
    }

    fun shareChannel() {
        currentUser?.let {
            view?.showShareChannel(it.ralrivioLinks?.shareChannelUrl)
        }
    }

    fun openDashboard() {
        // A missing user, missing links or a null URL all become an empty string, which skips both
        // the tracking call and showDashboard.
        val url = currentUser?.ralrivioLinks?.dashboardUrl.orEmpty()
        if (url.isNotEmpty()) {
            trackChatShortCutClickViewUseCase.execute(
                viewModelScope,
                TrackChatShortCutClickViewUseCase.ShortcutClickParams("settings", "dashboard")
            ) { it.log("trackChatShortCutClickViewUseCase") }
            view?.showDashboard(url)
        }
    }


    interface SettingsView {
        fun showUserInfo(user: User)
        fun showContent()
        fun showError(throwable: Throwable)
        fun showLogoutComplete()
        fun showLoading()
        fun hideLoading()
        fun showUser(user: User)
        fun showContactEmail(contactEmail: String)
        fun showCouponCount(size: Int)
        fun showDashboard(url: String)
        fun showShareChannel(shareChannel: String?)
        fun setUserFlag(ralrivio: Boolean)
        fun setPremiumState(isPremium: Boolean)
    }
}
