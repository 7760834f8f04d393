/*
 * Drives a settings screen: loadData fires three independent requests on viewModelScope (logged
 * user, coins wallet, local settings) and pushes each result to the attached view. The user and
 * settings results are cached in fields that later click handlers read, so loadData has to
 * complete before contact, share and WhatsApp actions do anything. Logout chains into local data
 * deletion.
 */
package com.calnonia.presentation.settings

import app.di3.DeleteDataUseCase
import app.di3.GetLoggedUserInMemoryUseCase as GetLoggedUserUseCase
import androidx.lifecycle.viewModelScope
import logout.domain.LogoutUseCase
import coins.GetCoinsWalletUseCase
import com.calnonia.model.Settings
import com.calnonia.model.coin.CoinsWallet
import com.calnonia.model.user.User
import com.calnonia.presentation.base.NewBasePresenter
import config.GetLocalSettingsUseCase
import extensions.isValid
import analytics.usecase.TrackBIEventUseCase
import app.common.resultkit.handleResult
import app.common.resultkit.handleResultWithRetry
import app.common.resultkit.launchUseCase
import utils.combine

class SettingsPresenter(
    private val getLoggedUserUseCase: GetLoggedUserUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val deleteDataUseCase: DeleteDataUseCase,
    private val getCoinsWallet: GetCoinsWalletUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val getLocalSettingsUseCase: GetLocalSettingsUseCase
) : NewBasePresenter<SettingsPresenter.SettingsView>() {

    /**
     * Both caches stay null until their requests succeed; handlers that check them do nothing
     * until then.
     */
    private var currentUser: User? = null
    private var settings: Settings? = null

    /**
     * Only ever called from the logout result handling, so deletion starts after the logout
     * request has reported back.
     */
    private fun deleteData() {
        view?.showLoading()
        deleteDataUseCase.launchUseCase(viewModelScope) { result ->
            result.handleResult(
                { e -> view?.showError(e) },
                { view?.onDataDeleted() })
        }
    }

    /**
     * Called from both the settings and user callbacks, so whichever result arrives last decides.
     * Example: if validWhatsAppRalrivio is true, validWhatsAppUser is true and the user is
     * invalid, the first branch fails and the second yields true. This code only shows the button
     * and never hides it.
     */
    private fun updateWhatsAppVisibility(settings: Settings?) {
        this.settings = settings
        if (settings != null) {
            val shouldShowWhatsAppButton = when {
                // A valid user gets the button only through the ralrivio check; the user check
                // below applies only to a non-null, invalid user.
                settings.validWhatsAppRalrivio() && currentUser != null && currentUser.isValid() -> true
                settings.validWhatsAppUser() -> currentUser != null && !currentUser.isValid()
                else -> false
            }
            if (shouldShowWhatsAppButton) view?.showWhatsAppButton()
        }
    }

    fun logout() {
        view?.showLogoutProgress()
        // deleteData is the last handler given to handleResultWithRetry.
        logoutUseCase.launchUseCase(viewModelScope) { result ->
            result.handleResultWithRetry(
                { e -> view?.showError(e) },
                { view?.showLoading() },
                { deleteData() }
            )
        }
    }

    fun loadData() {
        getLoggedUserUseCase.launchUseCase(viewModelScope) { result ->
            result.handleResult({ e -> view?.showError(e) }) { value ->
                value?.let {
                    currentUser = it
                    view?.showUser(it)
                    // Passes the cached settings, which may still be null; in that case nothing is
                    // decided yet.
                    updateWhatsAppVisibility(settings)
                }
            }
        }
        // The wallet is only displayed, not cached.
        getCoinsWallet.launchUseCase(viewModelScope) {
            it.handleResult(
                { e -> view?.showError(e) },
                { view?.showCoinsWallet(it) })
        }
        // The settings and user requests run independently, so the WhatsApp check runs again when
        // the user result arrives after the settings.
        getLocalSettingsUseCase.launchUseCase(viewModelScope) {
            it.handleResult(
                { e -> view?.showError(e) },
                { updateWhatsAppVisibility(it) })
        }

    }

    fun showContactEmail() {
        if (settings != null) {
            // The email may still be null even when settings are loaded.
            view?.showContactEmail(settings?.contactEmail)
        }
    }

    fun showShareLinks() {
        // All four URLs are nullable and are forwarded as they are.
        if (currentUser != null) {
            view?.showShareUrls(
                currentUser?.appShareUrl,
                currentUser?.premiumShareUrl,
                currentUser?.youtubeUrl,
                currentUser?.youtubeUrlPremium
            )
        }
    }

    fun openRalrivioDashboard() {
        val additionalParams = mapOf("additional_info" to "settings")
        // Tracked every time, even when settings is null and the view receives a null URL.
        trackEvent(trackBIEventUseCase, "DASHBOARD_LINK_CLICKED", additionalParams)
        view?.showRalrivioDashboard(settings?.ralrivioDashboardUrl)
    }

    fun contactWhatsApp() {
        // Tracks the event and opens at most one WhatsApp link, using the cached user and
        // settings.
        combine(currentUser, settings) { user, settings ->
            trackEvent(
                trackBIEventUseCase,
                "WHATSAPP_CONTACTED"
            )
            // The ralrivio link takes precedence; the event is tracked even when neither link
            // opens.
            if (user.isValid() && settings.validWhatsAppRalrivio()) {
                view?.openWhatsAppUrl(settings.whatsAppTipstersUrl)
            }
            else if (!currentUser.isValid() && settings.validWhatsAppUser()) {
                view?.openWhatsAppUrl(settings.whatsAppUsersUrl)
            }

        }
    }

    /**
     * Implemented by the screen; every call goes through view?., so results that arrive while no
     * view is attached are dropped.
     */
    interface SettingsView {
        fun showLoading()
        fun showUser(user: User)
        fun showContactEmail(contactEmail: String?)
        fun showError(error: Throwable)
        fun openWhatsAppUrl(whatsAppUsersUrl: String?)
        fun showLogoutProgress()
        fun onDataDeleted()
        fun showCoinsWallet(coinsWallet: CoinsWallet)
        fun showWhatsAppButton()
        fun showRalrivioDashboard(ralrivioDashboardUrl: String?)
        fun showShareUrls(
            appShareUrl: String?,
            premiumShareUrl: String?,
            youtubeUrl: String?,
            youtubeUrlPremium: String?
        )
    }

}
