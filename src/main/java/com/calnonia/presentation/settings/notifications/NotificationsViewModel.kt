/*
 * Deprecated presenter-style model that loads the user's notification settings and profile, keeps
 * the user's edits in memory and sends them to the backend only on request. The view calls
 * loadData, then updateSettings for each change, then persistSettings to flush. The user is cached
 * after the first load, savedSettings holds the last loaded value, and pendingSettings holds the
 * latest edit.
 */
package com.calnonia.presentation.settings.notifications

import app.di3.LoadLoggedUserUseCase
import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import com.calnonia.model.user.User
import com.calnonia.model.user.UserNotificationsSettings
import extensions.isFromServer
import app.extensions.isTipster
import app.common.resultkit.BaseUseCase
import app.common.resultkit.fold
import app.common.resultkit.handleResult
import app.sync.GetNotificationsSettingsUseCase
import app.sync.UpdateUserNotificationSettingsUseCase

@Deprecated("")
class NotificationsViewModel(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val getUserNotificationSettingsUseCase: GetNotificationsSettingsUseCase,
    private val updateUserNotificationSettingsUseCase: UpdateUserNotificationSettingsUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase
) : BasePresenter<NotificationsViewModel.View>() {

    /**
     * Once set, later loadData calls reuse this value instead of fetching the user again.
     */
    private var user: User? = null
    /**
     * Last settings received from the backend, redisplayed when an update fails.
     */
    private var savedSettings: UserNotificationsSettings? = null
    /**
     * Only the most recent edit is kept; null means there is nothing to send.
     */
    private var pendingSettings: UserNotificationsSettings? = null

    interface View {
        fun bindListeners()
        fun openAppSettings()
        fun hidePurchases()
        fun showSettings(settings: UserNotificationsSettings)
        fun showError(error: Throwable)
        fun showNotificationsAlert(enabled: Boolean)
    }

    fun loadData() {
        // The settings request and the user load start independently, so their callbacks may
        // arrive in either order.
        getUserNotificationSettingsUseCase.execute(
            scope = viewModelScope,
            onResult = { result ->
                result.fold(
                    onError = { view?.showError(it) },
                    onValue = {
                        savedSettings = it
                    },
                    onFinish = {
                        savedSettings?.let {
                            // Settings are shown only once a value has been stored, and listeners
                            // are bound after the switches are set.
                            view?.showSettings(it)
                            view?.bindListeners()
                        }
                    }
                )
            }
        )

        loadUser {
            user?.let { user ->
                view?.showNotificationsAlert(user.isFromServer())
                // Only tipster users trigger hidePurchases.
                if (user.isTipster()) {
                    view?.hidePurchases()
                }
            }
        }
    }

    /**
     * onSuccess runs from onFinish; if the load failed, user stays null and loadData's callback
     * does nothing.
     */
    private fun loadUser(onSuccess: () -> Unit) {
        if (user == null) {
            getLoggedUserUseCase.execute(viewModelScope) { result ->
                result.fold(
                    onError = { view?.showError(it) },
                    onValue = {
                        user = it
                    },
                    onFinish = { onSuccess.invoke() }
                )
            }
        } else {
            onSuccess.invoke()
        }
    }

    fun onActivateClicked() {
        trackCustomEvent(
            trackBIEventUseCase,
            event = "ACTIVATE_NOTIFICATION_CLICKED",
            prop = mapOf("additional_info" to "settings"),
            mixpanelProps = mapOf("screen_name" to "settings")
        )
        // The analytics event is recorded before the view opens the app settings.
        view?.openAppSettings()
    }

    fun updateSettings(newSettings: UserNotificationsSettings) {
        // Each call overwrites the previous one; after three toggles, only the last four-field
        // snapshot is sent.
        this.pendingSettings = newSettings
    }

    fun persistSettings() {
        // pendingSettings is not cleared after a send, so each later call sends the same value
        // again.
        val pendingSettings = this.pendingSettings ?: return
        updateUserNotificationSettingsUseCase.execute(
            params = pendingSettings,
            onResult = { result ->
                result.handleResult(
                    onError = {
                        view?.showError(it)
                        // Show the last loaded settings again after a failed update
                        savedSettings?.let { settings -> view?.showSettings(settings) }
                    },
                    onValue = { }
                )
            }
        )
    }
}
