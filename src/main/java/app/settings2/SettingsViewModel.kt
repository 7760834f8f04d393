/*
 * Backs the settings screen: Compose state properties hold what the screen shows, and onAction
 * turns each SettingsEvent into a state change, a tracking call or a navigation effect sent
 * through setEffect. refresh fills the user, the coupon count and the cached Settings through
 * three use cases run in viewModelScope. logout chains the server logout, local data deletion and
 * an analytics identify call, then navigates to the start screen. The user and the cached settings
 * loaded by refresh feed later actions such as OnDashboard, OnPromote and OnContactByEmail, so
 * those actions only find values after refresh has delivered them.
 */
package app.settings2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import analytics.usecase.TrackEventsUseCase
import analytics2.TrackHelpCenterViewUseCase
import app.analytics.BaseViewModel
import app.analytics.chat.TrackChatShortCutClickViewUseCase
import app.common.resultkit.fold
import app.common.resultkit.log
import app.di.factories.GetAllUserCouponsUseCase
import app.di3.DeleteDataUseCase
import app.di3.LoadLoggedUserUseCase
import app.extensions.UserHelpers
import app.info.AppInfo
import app.sync.GetSettingsUseCase
import com.calnonia.model.settings.Settings
import com.calnonia.model.user.User
import logout.domain.LogoutUseCase
import snackbar.SnackbarAction

class SettingsViewModel(
    private val loggedUserUseCase: LoadLoggedUserUseCase,
    private val localCouponUserUseCase: GetAllUserCouponsUseCase,
    private val localSettingsUseCase: GetSettingsUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val deleteDataUseCase: DeleteDataUseCase,
    private val identifyUserUseCase: TrackEventsUseCase,
    private val trackHelpCenterViewUseCase: TrackHelpCenterViewUseCase,
    private val trackChatShortCutClickViewUseCase: TrackChatShortCutClickViewUseCase,
    private val systemData: AppInfo,
) : BaseViewModel<SettingsState, SettingsEvent, SettingsSideEffect>() {

    /**
     * Cached by refresh and read only by OnContactByEmail; while null, contactEmail falls back to
     * an empty string.
     */
    private var settings: Settings? = null

    override fun createInitialState(): SettingsState = SettingsState.Initial

    var user: User? by mutableStateOf(null)
        private set

    var snackbar: SnackbarAction? by mutableStateOf(null)
        private set
    /**
     * True when the user has a valid share URL or a valid premium URL; set only for users accepted
     * by UserHelpers.isRalrivio, otherwise it keeps its previous value.
     */
    var shareVisible by mutableStateOf(false)
        private set

    var dashboardVisible by mutableStateOf(false)
        private set

    /**
     * Mirrors the show flag of the last OnOddsFormat event; nothing else here reads it.
     */
    var toggleEnabled by mutableStateOf(false)
        private set

    /**
     * Mirrors the show flag of the last OnNotifications event.
     */
    var chatEnabled by mutableStateOf(false)
        private set

    /**
     * Opened by OnPromote and closed by OnPromoteCopyClick.
     */
    var shareSheetVisible by mutableStateOf(false)
        private set

    var shareUrl by mutableStateOf("")
        private set

    var dashboardUrl by mutableStateOf("")
        private set

    var contactEmail by mutableStateOf("")
        private set

    /**
     * Set true by OnLogout and cleared by dismissLoading and at the start of logout.
     */
    var loading by mutableStateOf(false)
        private set

    var couponCount by mutableIntStateOf(0)
        private set

    /**
     * Read once from systemData when the view model is built and never reassigned here.
     */
    var appVersion by mutableStateOf(systemData.fullVersion)
        private set

    /**
     * Method to refresh/init view model data in screen enter
     */
    fun refresh() {
        // Cleared on each screen entry so a value from an earlier action is not reused until the
        // matching action sets it again.
        shareUrl = ""
        dashboardUrl = ""
        contactEmail = ""

        // The second fold lambda stores the loaded user; the third reads it back from the
        // property, so it depends on that assignment having run first.
        loggedUserUseCase.execute(viewModelScope) { result ->
            fold(result, {}, { user = it }, {
                // Copied to a local val because a delegated var cannot be smart-cast to non-null.
                val currentUser = user
                if (currentUser != null && UserHelpers.isRalrivio(currentUser)) {
                    val validShareUrl = currentUser.validShareUrl()
                    val validPremiumUrl = currentUser.validPremiumUrl()
                    val validDashboardUrl = currentUser.validDashboardUrl()
                    // Example: share URL invalid and premium URL valid gives shareVisible true.
                    shareVisible = (validShareUrl || validPremiumUrl)
                    dashboardVisible = validDashboardUrl
                }
            })
        }

        // Only the number of coupons is kept, not the list itself.
        localCouponUserUseCase.execute(viewModelScope) { result ->
            fold(result, {}, { couponCount = it.size })
        }

        localSettingsUseCase.execute(viewModelScope) { result ->
            fold(result, {}, { settings = it })
        }
    }

    /**
     * Method to log out on server and local data
     */
    fun logout() {
        loading = false
        // Each failure branch shows an error snackbar carrying the exception; deletion of local
        // data starts only from the third branch of the logout fold.
        logoutUseCase.execute(viewModelScope) { request ->
            fold(request, {
                snackbar = SnackbarAction("", isError = true, exception = it)
            }, {
            }, {
                deleteDataUseCase.execute(viewModelScope) { result ->
                    fold(result, {
                        snackbar = SnackbarAction("", isError = true, exception = it)
                    }, {
                        // Sends the identify event with null hash, id and attributes; its result
                        // is only logged.
                        identifyUserUseCase.execute(
                            viewModelScope, TrackEventsUseCase.EventParams(
                                userHash = null, userId = null, setAttributes = null
                            )
                        ) { result -> result.log("IdentifyUserUseCase") }
                    }) {
                        // Last step of the chain, so navigation to the start screen follows the
                        // local data deletion.
                        setEffect { SettingsSideEffect.NavigationEffect.ToStart }
                    }

                }
            })
        }
    }

    fun dismissLoading() {
        loading = false
    }


    override fun onAction(action: SettingsEvent) {
        when (action) {
            SettingsEvent.OnDashboard -> {
                // Nothing is tracked or opened when the user, its links or the URL is missing or
                // empty.
                val url = user?.ralrivioLinks?.dashboardUrl
                if (!url.isNullOrEmpty()) {
                    trackChatShortCutClickViewUseCase.execute(
                        viewModelScope, TrackChatShortCutClickViewUseCase.ShortcutClickParams(
                            placement = "settings", type = "dashboard"
                        )
                    ) { result -> result.log("trackChatShortCutClickViewUseCase") }
                    // Stored first so the effect, which reads dashboardUrl, carries this URL.
                    dashboardUrl = url
                    setEffect {
                        SettingsSideEffect.NavigationEffect.ToDashboard(dashboardUrl)
                    }
                }
            }

            SettingsEvent.OnDismissSnackBar -> {
                snackbar = null
            }

            SettingsEvent.OnHelpCenter -> {
                trackHelpCenterViewUseCase.execute(
                    viewModelScope,
                    TrackHelpCenterViewUseCase.TrackHelpCenterViewParams(placement = "settings")
                ) { result -> result.log("trackHelpCenterViewUseCase") }
                // Navigation is requested right after starting the tracking call, not from its
                // callback.
                setEffect { SettingsSideEffect.NavigationEffect.ToSupport }
            }

            SettingsEvent.OnLogout -> {
                // Only shows the loading flag; the actual logout runs when logout is called.
                loading = true
            }

            is SettingsEvent.OnOddsFormat -> {
                toggleEnabled = action.show
            }

            SettingsEvent.OnPromote -> {
                // With no user or share link the sheet still opens, with an empty URL.
                shareUrl = user?.ralrivioLinks?.shareChannelUrl ?: ""
                shareSheetVisible = true
            }

            SettingsEvent.OnContactByEmail -> {
                contactEmail = settings?.contactEmail ?: ""
            }

            SettingsEvent.OnAccount -> {
                setEffect { SettingsSideEffect.NavigationEffect.ToAccount }
            }

            SettingsEvent.OnBack -> {
                setEffect { SettingsSideEffect.NavigationEffect.ToBack }
            }

            SettingsEvent.OnCoupons -> {
                setEffect { SettingsSideEffect.NavigationEffect.ToCoupons }
            }

            SettingsEvent.OnGlossary -> {
                setEffect { SettingsSideEffect.NavigationEffect.ToGlossary }
            }

            SettingsEvent.OnHelpFaq -> {
                setEffect { SettingsSideEffect.NavigationEffect.ToHelpFaq }
            }

            SettingsEvent.OnLegal -> {
                setEffect { SettingsSideEffect.NavigationEffect.ToLegal }
            }

            is SettingsEvent.OnNotifications -> {
                chatEnabled = action.show
            }

            // Social links are fixed URLs and, unlike dashboard and help center, send no tracking
            // event.
            SettingsEvent.OnInstagram -> {
                setEffect {
                    SettingsSideEffect.NavigationEffect.ToSocialUrl("https://instagram.example/app-channel/")
                }
            }

            SettingsEvent.OnTelegram -> {
                setEffect {
                    SettingsSideEffect.NavigationEffect.ToSocialUrl("https://telegram.example/joinchat/app-channel")
                }
            }

            SettingsEvent.OnTwitch -> {
                setEffect {
                    SettingsSideEffect.NavigationEffect.ToSocialUrl("https://twitch.example/app-channel")
                }
            }

            SettingsEvent.OnTwitter -> {
                setEffect {
                    SettingsSideEffect.NavigationEffect.ToSocialUrl("https://twitter.example/app-channel")
                }
            }

            SettingsEvent.OnYoutube -> {
                setEffect {
                    SettingsSideEffect.NavigationEffect.ToSocialUrl("https://youtube.example/app-channel")
                }
            }

            SettingsEvent.OnPromoteCopyClick -> {
                // Closes the sheet but leaves shareUrl as it was until the next refresh or
                // OnPromote.
                shareSheetVisible = false
            }
        }
    }

}
