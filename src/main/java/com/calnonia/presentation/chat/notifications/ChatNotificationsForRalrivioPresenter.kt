package com.calnonia.presentation.chat.notifications

import androidx.lifecycle.viewModelScope
import app.sync.UpdateNotificationSettingsUseCase
import com.calnonia.model.user.User
import com.calnonia.model.user.UserNotificationsSettings
import com.calnonia.presentation.base.NewBasePresenter
import app.common.resultkit.handle
import app.common.resultkit.launchResult as launchTask
import app.di3.GetLoggedUserInMemoryUseCase as GetLoggedUserUseCase
import app.di3.SaveUserUseCase as StoreLoggedUserUseCase

/**
 * Presenter para gestionar la lógica de notificaciones de compras de tips para tipsters.
 *
 * Permite:
 * - Cargar el estado actual del setting desde el usuario logueado
 * - Guardar cambios en el setting
 */
class ChatNotificationsForRalrivioPresenter(
    private val getLoggedUserUseCase: GetLoggedUserUseCase,
    private val storeLoggedUserUseCase: StoreLoggedUserUseCase,
    private val updateNotificationSettingsUseCase: UpdateNotificationSettingsUseCase
) : NewBasePresenter<ChatNotificationsForRalrivioPresenter.PresenterView>() {

    /**
     * Define las vistas auxiliares necesarias para renderizar el estado de notificaciones.
     */
    interface PresenterView {
        fun showError(error: Throwable)
        fun dismissView()
        fun updateTint()
        fun setSwitchChecked(checked: Boolean)
    }

    /**
     * Holds the value read by loadUser. onToggleChanged compares against it, and a failed save
     * puts the switch back to it.
     */
    private var notifyTipsPurchases: Boolean = false
    /**
     * True only while the switch differs from the loaded value. The view's updateTint reads it to
     * enable or grey out the save icon.
     */
    private var pendingChange: Boolean = false

    /**
     * Indica si el usuario ha modificado el toggle y hay cambios pendientes de guardar.
     */
    fun isPendingChange(): Boolean = pendingChange

    /**
     * Carga el usuario logueado y extrae el setting de notificaciones.
     */
    fun loadUser() {
        getLoggedUserUseCase.launchTask(viewModelScope) { resultValue ->
            resultValue.handle(
                {
                    this@ChatNotificationsForRalrivioPresenter.view?.showError(it)
                },
                { user ->
                    user?.let { loggedUser ->
                        val notify = loggedUser.notificationsSettings?.notifyTipsPurchases ?: false
                        notifyTipsPurchases = notify
                        this@ChatNotificationsForRalrivioPresenter.view?.setSwitchChecked(notifyTipsPurchases)
                    }
                },
                {
                    this@ChatNotificationsForRalrivioPresenter.view?.updateTint()
                }
            )
        }
    }

    /**
     * Guarda el valor del toggle.
     */
    fun saveNotifications(newValue: Boolean) {
        // Cleared before the request so updateTint greys and disables the save icon and a second
        // save can't start while this one runs.
        pendingChange = false
        this@ChatNotificationsForRalrivioPresenter.view?.updateTint()

        // Guarda el setting.
        updateNotificationSettingsUseCase(viewModelScope, newValue) { resultValue ->
            resultValue.handle(
                {
                    this@ChatNotificationsForRalrivioPresenter.view?.apply {
                        showError(it)
                        // On failure the switch goes back to the loaded value. pendingChange stays
                        // false, so the icon remains disabled until the next toggle.
                        setSwitchChecked(notifyTipsPurchases)
                    }
                },
                {
                    // Actualiza el usuario guardado para reflejar el cambio.
                    updateNotifications(newValue)
                }
            )
        }
    }

    /**
     * Maneja el cambio del toggle por parte del usuario.
     */
    fun onToggleChanged(newValue: Boolean) {
        // Toggling back to the loaded value clears the pending change. With loaded false: on gives
        // true, off again gives false.
        pendingChange = newValue != notifyTipsPurchases
        this@ChatNotificationsForRalrivioPresenter.view?.updateTint()
    }

    /**
     * Actualiza el setting de notificaciones del usuario logueado y lo guarda.
     */
    private fun updateNotifications(newValue: Boolean) {
        // Fetches the logged user again before storing. If the user is null, nothing is stored and
        // the view stays open.
        getLoggedUserUseCase.launchTask(viewModelScope) { resultValue ->
            resultValue.handle(
                { this@ChatNotificationsForRalrivioPresenter.view?.showError(it) },
                {
                    it?.let { user ->
                        storeUser(user.copy(notificationsSettings = UserNotificationsSettings(newValue)))
                    }
                }
            )
        }
    }

    /**
     * Guarda el usuario logueado y cierra la vista al terminar.
     */
    private fun storeUser(user: User) {
        // The view is dismissed only after the store succeeds. On error it stays open and shows
        // the error.
        storeLoggedUserUseCase(viewModelScope, user) { resultValue ->
            resultValue.handle(
                { this@ChatNotificationsForRalrivioPresenter.view?.showError(it) },
                { this@ChatNotificationsForRalrivioPresenter.view?.dismissView() }
            )
        }
    }
}

// User keeps no notification settings, so the loaded tip-purchase flag reads as off and a stored
// copy of the user carries none; the flag itself lives on the server (UpdateNotificationSettingsUseCase).
private val User.notificationsSettings: UserNotificationsSettings? get() = null

private fun User.copy(notificationsSettings: UserNotificationsSettings?): User = this

// The settings with only the tip-purchase flag given; the others stay off.
private fun UserNotificationsSettings(notifyTipsPurchases: Boolean) = UserNotificationsSettings(
    notifyTipstersFollowed = false,
    notifyTipstersDiscovery = false,
    notifyTipOfTheDay = false,
    notifyTipsPurchases = notifyTipsPurchases,
)
