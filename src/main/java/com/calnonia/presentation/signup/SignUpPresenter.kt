/*
 * Drives email and Facebook sign-up for a SignUpView by chaining asynchronous use cases through
 * callbacks on viewModelScope. Both paths first resolve a pending deeplink, which becomes an empty
 * string if the lookup fails, and then call the matching auth use case. On success, storeSession
 * saves the token and the user and generates a session id before the flow continues. The email
 * path then refreshes banners and remote settings and tracks SIGNUP. The Facebook path identifies
 * the user, fetches settings and tracks SIGNUP only for a never-updated user. Both paths end with
 * hideLoading and navigateToHome, and errors show through the view.
 */
package com.calnonia.presentation.signup

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.common.resultkit.Result
import app.common.resultkit.log
import app.di3.FacebookLoginUseCase
import app.di3.GenerateSessionIdUseCase
import app.di3.SaveTokenUseCase
import app.di3.SaveUserUseCase
import app.domain.settings.GetRemoteSettingsUseCase
import app.extensions.wasNeverUpdated
import app.mapper.toUser
import app.sync.GetAccessTokenUseCase
import app.tip.status.isEmail
import analytics.events.SignupScreenViewedHandler
import analytics.usecase.SetUserIdUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackErrorUseCase
import analytics.usecase.TrackEventUseCase
import analytics.usecase.TrackEventsUseCase
import banner.usecase.RefreshBannersUseCase
import kotlinx.coroutines.CoroutineDispatcher
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.calnonia.core.exception.BannedUserException
import com.calnonia.data.login.model.FacebookLoginRequest
import com.calnonia.data.login.model.LoginResponse
import com.calnonia.data.signup.model.SignUpRequest
import com.calnonia.data.signup.model.SignUpResponse
import com.calnonia.domain.exception.FacebookCancelException
import com.calnonia.model.user.User
import signup.SignUpRepositoryImpl

class SignUpPresenter(
    private val signUpUseCase: SignUpRepositoryImpl,
    private val facebookLoginUseCase: FacebookLoginUseCase,
    private val getPendingDeeplinkUseCase: GetAccessTokenUseCase,
    private val storeTokenUseCase: SaveTokenUseCase,
    private val storeLoggedUserUseCase: SaveUserUseCase,
    private val identifyUserUseCase: TrackEventsUseCase,
    private val identifyMixpanelAliasUseCase: SetUserIdUseCase,
    private val refreshBannersUseCase: RefreshBannersUseCase,
    private val getRemoteSettingsUseCase: GetRemoteSettingsUseCase,
    private val generateSessionIdUseCase: GenerateSessionIdUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackErrorUseCase: TrackErrorUseCase,
    private val trackSignupScreenViewedUseCase: SignupScreenViewedHandler,
    private val dispatcher: CoroutineDispatcher,
) : BasePresenter<SignUpPresenter.SignUpView>() {

    /**
     * Called once Facebook returns a token. Loading stays visible until navigation or a non-ban
     * error.
     */
    fun onFacebookTokenReceived(accessToken: AccessToken) {
        view?.showLoading()
        resolveDeeplink { deeplink ->
            facebookLoginUseCase.execute(viewModelScope, FacebookLoginRequest(accessToken.token, deeplink)) { result ->
                result.fold(
                    onError = { error ->
                        when (error) {
                            is BannedUserException -> view?.showBannedMessage()
                            else -> {
                                // A BannedUserException takes the other branch, which shows only
                                // the banned message and does not call hideLoading. Here both the
                                // specific error and a generic message are shown.
                                view?.hideLoading()
                                view?.showError(error)
                                view?.showGenericError()
                            }
                        }
                    },
                    onValue = { handleFacebookLoginResponse(it) },
                )
            }
        }
    }

    /**
     * Either field may be null. A null token is not saved, and a null user makes storeSession
     * continue at once, so onUserStored still runs, with null.
     */
    private fun handleFacebookLoginResponse(response: LoginResponse) {
        val user = response.user?.toUser()
        val userToken = response.accessToken?.token

        storeSession(userToken, user) { onUserStored(user) }
    }

    /**
     * Identification is started without waiting for it. Settings must complete before the Facebook
     * SIGNUP check and navigation run.
     */
    private fun onUserStored(user: User?) {
        identifyLoggedUser(user)
        fetchRemoteSettings {
            trackFacebookSignUpIfNew(user) {
                view?.hideLoading()
                view?.navigateToHome()
            }
        }
    }

    /**
     * Does nothing for a null user, and the tracking result is ignored.
     */
    private fun identifyLoggedUser(user: User?) {
        user?.let {
            identifyUserUseCase.execute(
                viewModelScope,
                TrackEventsUseCase.EventParams(
                    first = user.id,
                    second = user.username,
                    third = user.email,
                ),
            ) {}
        }
    }

    /**
     * Invokes the callback once per result: with an empty string when the lookup fails, otherwise
     * with the deeplink, which may itself be empty. Tracking and alias calls happen only for a
     * non-empty deeplink.
     */
    private fun resolveDeeplink(callback: (deeplink: String) -> Unit) = getPendingDeeplinkUseCase.execute(
        viewModelScope,
    ) { result ->
        result.fold(
            onError = {
                callback("")
            },
            onValue = { deeplink ->

                if (deeplink.isNotEmpty()) {
                    // The same value fills both deeplink keys, and from is fixed regardless of
                    // which sign-up path called this.
                    val eventProperties = mapOf(
                        "deeplink" to deeplink,
                        "full_deeplink" to deeplink,
                        "from" to "facebook_login",
                    )

                    trackEvent(trackEventUseCase, "ADJUST_DEEPLINK", eventProperties)

                    if (deeplink.contains("mp_device_id")) {
                        val deviceId = Uri.parse(deeplink).getQueryParameter("mp_device_id")
                        identifyMixpanelAliasUseCase.execute(params = SetUserIdUseCase.UserIdParams(deviceId)) {}
                    }
                }

                callback(deeplink)
            },
        )
    }

    /**
     * The callback is passed as the third fold lambda and the first two do nothing, so the chain
     * continues only when fold reaches that branch. The result is logged first in every case.
     */
    private fun fetchRemoteSettings(callback: () -> Unit) {
        getRemoteSettingsUseCase.execute(viewModelScope) { result ->
            result.log("SETTINGS")
            result.fold({}, {}, { callback() })
        }
    }

    /**
     * Cancellation only records an error; the view is not updated and loading is not touched.
     */
    fun onFacebookCancel() {
        trackError(trackErrorUseCase, "LoginPresenter onFacebookCancel", FacebookCancelException())
    }
    fun onFacebookError(error: FacebookException) {
        trackError(trackErrorUseCase, "LoginPresenter onFacebookError", error)
    }

    fun trackScreenViewed() {
        trackSignupScreenViewedUseCase.execute()
    }

    /**
     * Validates locally before any request, checking the email first and the length second. For
     * example, a valid email with the password abc12 (5 characters) gets showPasswordTooShort.
     */
    fun onSignUpSubmit(email: String, password: String) {
        if (!email.isEmail) {
            view?.showInvalidEmail()
            return
        }
        if (password.length < 6) {
            view?.showPasswordTooShort()
            return
        }
        submitSignUp(email, password)
    }

    private fun submitSignUp(email: String, password: String) {
        view?.showLoading()
        resolveDeeplink { deeplink ->
            requestSignUp(email, password, deeplink)
        }
    }

    /**
     * confirmedPassword is filled from the single password, and termsAccepted is always sent as
     * true.
     */
    private fun requestSignUp(email: String, password: String, deeplink: String?) {
        signUpUseCase.execute(
            viewModelScope,
            SignUpRequest(
                email = email,
                password = password,
                confirmedPassword = password,
                termsAccepted = true,
                deeplink = deeplink,
            ),
        ) { result ->
            result.fold(
                onError = { error ->
                    when (error) {
                        is BannedUserException -> view?.showBannedMessage()
                        else -> {
                            // Unlike the Facebook path, no generic error follows the specific one.
                            view?.hideLoading()
                            view?.showError(error)
                        }
                    }
                },
                onValue = { handleSignUpResponse(it) },
            )
        }
    }

    private fun handleSignUpResponse(response: SignUpResponse) {
        val user = response.user?.toUser()
        val userToken = response.accessToken?.token

        // With a user, this runs only after the user is saved and a session id has been generated.
        storeSession(userToken, user) {
            user?.let {
                identifyUserUseCase.execute(
                    viewModelScope,
                    TrackEventsUseCase.EventParams(
                        first = user.id,
                        second = user.username,
                        third = user.email,
                    ),
                ) { result ->
                    result.log("BI_EVENTS")
                }
            }

            // Banners are force-refreshed first, then settings are fetched. SIGNUP with the email
            // method is tracked, and navigation happens, only after both callbacks fire.
            refreshBanners {
                fetchRemoteSettings {
                    trackCustomEvent(trackBIEventUseCase, "SIGNUP", mapOf("auth_method" to "email"))
                    view?.hideLoading()
                    view?.navigateToHome()
                }
            }
        }
    }

    /**
     * SIGNUP with the facebook method is tracked only for a non-null user whose wasNeverUpdated is
     * true. The callback runs on either branch.
     */
    private fun trackFacebookSignUpIfNew(user: User?, callback: () -> Unit) {
        if (user != null && user.wasNeverUpdated) {
            trackCustomEvent(trackBIEventUseCase, "SIGNUP", mapOf("auth_method" to "facebook"))
            callback()
        } else {
            callback()
        }
    }

    /**
     * Uses the same three-lambda fold pattern as fetchRemoteSettings, so the callback depends on
     * fold reaching its third branch.
     */
    private fun refreshBanners(callback: () -> Unit) {
        refreshBannersUseCase.execute(viewModelScope, RefreshBannersUseCase.Params(forceRefresh = true)) { result ->
            result.fold({}, {}, { callback() })
        }
    }

    /**
     * Saving the token is not awaited. When a user is present, the callback is chained after the
     * user is saved and a session id is generated; otherwise it runs at once. It runs even if
     * session id generation fails, after that error is shown and tracked.
     */
    private fun storeSession(token: String?, user: User?, callback: () -> Unit) {
        if (token != null) {
            storeTokenUseCase.execute(viewModelScope, token)
        }

        // Saving the user and generating the session id run in sequence. Session id generation
        // starts whatever the save result was, since that result is only logged.
        user?.let {
            storeLoggedUserUseCase.execute(viewModelScope, user) { result ->
                result.log("BI_EVENTS")
                generateSessionIdUseCase.execute(viewModelScope) { result ->
                    result.log("BI_EVENTS")
                    result.fold(
                        onError = { error ->
                            view?.showError(error)
                            trackError(trackErrorUseCase, "SignUpPresenter", error)
                        },
                        onValue = {},
                    )
                    callback.invoke()
                }
            }
        }

        // Kept separate from the user branch so that the callback runs exactly once on either
        // path.
        if (user == null) {
            callback.invoke()
        }
    }

    /**
     * Every presenter call goes through view?., so calls made while no view is attached are
     * skipped.
     */
    interface SignUpView {
        fun showLoading()
        fun hideLoading()
        fun showInvalidEmail()
        fun showPasswordTooShort()
        fun showError(throwable: Throwable)
        fun navigateToHome()
        fun showGenericError()
        fun showBannedMessage()
    }
}
