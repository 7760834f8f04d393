/*
 * Holds the state of a notification settings sheet. `load()` fetches the logged user first and
 * then the saved settings, and copies both into observable Compose state. Each switch event
 * updates one flag and rebuilds `localSettings` from all four flags. `saveSetting` sends that
 * object to the update use case and sets `loading`. A failed load or save fills `snackBar`, and
 * navigation leaves through `setEffect` as `SettingsEffect` values.
 */
package app.settings

import analytics.usecase.TrackBIEventUseCase
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.analytics.BaseViewModel
import app.common.resultkit.handle
import app.common.resultkit.fold
import app.di3.LoadLoggedUserUseCase
import app.extensions.hasCreatedAt
import app.extensions.isRalrivio
import app.sync.GetNotificationsSettingsUseCase
import app.sync.UpdateUserNotificationSettingsUseCase
import com.calnonia.model.user.User
import com.calnonia.model.user.UserNotificationsSettings
import snackbar.SnackbarAction

class NotificationSettingsViewModel(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val getUserNotificationSettingsUseCase: GetNotificationsSettingsUseCase,
    private val updateUserNotificationSettingsUseCase: UpdateUserNotificationSettingsUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : BaseViewModel<SettingsState, SettingsEvent, SettingsEffect>() {

    /**
     * Stays set until `OnDismissSnackBar` clears it; a later failure replaces an earlier one.
     */
    private var snackBar by mutableStateOf<SnackbarAction?>(null)

    /** The failed load or save, for the hosting screen to show; the sheet itself shows no errors. */
    val snackbarAction: SnackbarAction?
        get() = snackBar

    private var user by mutableStateOf<User?>(null)

    val loggedUser: User?
        get() = user
    /**
     * Written only by a successful settings load, so it keeps the server values even after a save.
     */
    private var savedSettings by mutableStateOf<UserNotificationsSettings?>(null)

    val loadedSettings: UserNotificationsSettings?
        get() = savedSettings

    /**
     * Null until the first switch toggle, so calling `saveSetting` before any toggle sends
     * nothing.
     */
    private var localSettings by mutableStateOf<UserNotificationsSettings?>(null)

    val userSettings: UserNotificationsSettings?
        get() = localSettings

    /**
     * The four switch flags start false and take the loaded values only once
     * `setupUiWithLoadedData` runs.
     */
    private var notifyFollowed by mutableStateOf(false)

    val notifyTipstersFollowed: Boolean

        get() = notifyFollowed
    private var notifyDiscovery by mutableStateOf(false)

    val notifyDiscoveryFlag: Boolean

        get() = notifyDiscovery
    private var notifyWelsaVio by mutableStateOf(false)

    val notifyWelsaVioFlag: Boolean

        get() = notifyWelsaVio
    private var notifyPurchases by mutableStateOf(false)

    val notifyPurchasesFlag: Boolean

        get() = notifyPurchases
    private var userCreatedToday by mutableStateOf(false)
    private var isRalrivio by mutableStateOf<Boolean?>(null)
    private var isLoading by mutableStateOf(false)

    val loading: Boolean

        get() = isLoading
    private fun setPurchases(flag: Boolean) {
        notifyPurchases = flag
    }

    private fun setWelsaVio(flag: Boolean) {
        notifyWelsaVio = flag
    }

    @JvmName("setNotifyDiscoveryValue")
    private fun setNotifyDiscovery(flag: Boolean) {
        notifyDiscovery = flag
    }

    private fun setNotifyTipstersFollowed(flag: Boolean) {
        notifyFollowed = flag
    }

    @JvmName("setUserValue")
    private fun setUser(user: User?) {
        this.user = user
    }

    private fun setUserSettings(settings: UserNotificationsSettings?) {
        localSettings = settings
    }

    @JvmName("setSavedSettingsValue")
    private fun setSavedSettings(settings: UserNotificationsSettings?) {
        savedSettings = settings
    }

    @JvmName("setUserCreatedTodayValue")
    private fun setUserCreatedToday(createdToday: Boolean) {
        userCreatedToday = createdToday
    }

    private fun setIsRalrivio(ralrivio: Boolean?) {
        isRalrivio = ralrivio
    }

    @JvmName("setSnackBarValue")
    private fun setSnackBar(snackBar: SnackbarAction?) {
        this.snackBar = snackBar
    }

    private fun setIsloading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * Rebuilds the whole object from the current flags. For example, with loaded follow=true and
     * the rest false, `OnDiscover(true)` gives followed=true, discovery=true, tipOfTheDay=false,
     * purchases=false.
     */
    private fun updateUserSettingsFromUI() {
        val settings = UserNotificationsSettings(
            notifyTipstersFollowed = notifyTipstersFollowed,
            notifyTipstersDiscovery = notifyDiscoveryFlag,
            notifyTipOfTheDay = notifyWelsaVioFlag,
            notifyTipsPurchases = notifyPurchases,
        )

        setUserSettings(settings)
    }

    /**
     * A success changes no state. A failure sets an error snackbar that carries the exception,
     * with empty text.
     */
    private fun updateUserSettingsToRepository() {
        localSettings?.let {
            updateUserNotificationSettingsUseCase(params = it) { result ->
                result.handle(
                    onValue = {
                    },
                    onError = {
                        setSnackBar(
                            SnackbarAction(
                                text = "",
                                isError = true,
                                exception = it
                            )
                        )

                    },
                )
            }
        }
    }

    /**
     * Stores the result in `savedSettings` or reports the failure. The continuation is handed to
     * `fold`'s `onFinish`, not to `onValue`.
     */
    private fun loadUserSettings(onSuccess: () -> Unit) {
        getUserNotificationSettingsUseCase(viewModelScope) { result ->
            result.fold(
                onError = { exception ->
                    setSnackBar(SnackbarAction(exception = exception))
                },
                onValue = { settings ->
                    setSavedSettings(settings)
                },
                onFinish = {
                    onSuccess()
                }
            )
        }
    }

    /**
     * First step of the load chain; it fills `user` before the settings load starts.
     */
    private fun loadLoggedUser(onSuccess: () -> Unit) {
        getLoggedUserUseCase(viewModelScope) { result ->
            result.fold(
                onError = { exception ->
                    setSnackBar(SnackbarAction(exception = exception))
                },
                onValue = { user ->
                    setUser(user)
                },
                onFinish = {
                    onSuccess()
                }
            )
        }
    }

    private fun onActivateNotificationClicked() {
        setEffect { SettingsEffect.Navigation.ToAppSettings }
    }

    override fun createInitialState(): SettingsState {
        return SettingsState.Initial
    }

    private fun loadSettingsToRepository() {
        loadUserSettings {
            setupUiWithLoadedData()
        }
    }

    /**
     * Inside `apply`, the right-hand names resolve to the loaded settings' own properties, not to
     * this class's getters of the same name. If a load failed, its block is skipped and the
     * defaults stay.
     */
    private fun setupUiWithLoadedData() {
        user?.let {
            setUserCreatedToday(it.hasCreatedAt)
            setIsRalrivio(it.isRalrivio)
        }
        savedSettings?.apply {
            setNotifyTipstersFollowed(notifyTipstersFollowed)
            setNotifyDiscovery(notifyTipstersDiscovery)
            setWelsaVio(notifyTipOfTheDay)
            setPurchases(notifyTipsPurchases)
        }
    }

    /**
     * Clearing `loading` first keeps `shouldDismiss` false during a reload. The settings load
     * starts only from the user load's completion, so the two loads run one after the other.
     */
    private fun loadUserData() {
        setIsloading(false)
        loadLoggedUser {
            loadSettingsToRepository()
        }


    }

    private fun navigateToBack() = SettingsEffect.Navigation.ToBack

    /**
     * A switch event changes only local state; nothing reaches the repository until `saveSetting`.
     */
    override fun onAction(action: SettingsEvent) {

        when (action) {
            is SettingsEvent.OnDiscover -> {
                setNotifyDiscovery(action.checked)
                updateUserSettingsFromUI()
            }

            is SettingsEvent.OnFollow -> {
                setNotifyTipstersFollowed(action.checked)
                updateUserSettingsFromUI()
            }

            is SettingsEvent.OnWelsaVio -> {
                setWelsaVio(action.checked)
                updateUserSettingsFromUI()
            }

            is SettingsEvent.OnPurchases -> {
                setPurchases(action.checked)
                updateUserSettingsFromUI()
            }

            SettingsEvent.OnAppSettings -> {
                // The `ToAppSettings` effect is emitted from the trailing callback given to
                // `trackCustomEvent`, not directly here.
                trackCustomEvent(
                    trackBIEventUseCase,
                    "ACTIVATE_NOTIFICATION_CLICKED",
                    mapOf("additional_info" to "settings"),
                    mapOf("screen_name" to "settings")
                ) { onActivateNotificationClicked() }
            }

            SettingsEvent.OnBack -> {
                setEffect { navigateToBack() }
            }

            SettingsEvent.OnDismissSnackBar -> {
                // Clears the snackbar that the load or save failures set.
                setSnackBar(null)
            }
        }
    }

    fun load() {
        loadUserData()
    }

    /**
     * `loading` is set right away, without waiting for the save result, so passing true makes
     * `shouldDismiss` true at once.
     */
    fun saveSetting(isLoading: Boolean) {
        updateUserSettingsToRepository()
        setIsloading(isLoading)
    }

    @JvmName("isRalrivioValue")
    fun isRalrivio(): Boolean? {
        return this.isRalrivio
    }

    /** The sheet closes once a save has set loading. */
    fun shouldDismiss(): Boolean = loading

    /** Whether the user was created today; the disabled-notifications alert shows only then. */
    val userFlag: Boolean
        get() = isUserCreatedToday()

    /** Whether the user is a ralrivio; null until the user is loaded, which hides the switches. */
    val userProperty: Boolean?
        get() = isRalrivio()

    fun isUserCreatedToday(): Boolean {
        return this.userCreatedToday
    }
}
