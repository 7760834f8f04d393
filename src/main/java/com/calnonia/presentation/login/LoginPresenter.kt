/*
 * Runs the login screen for email and Facebook sign-in and reports back through a LoginView
 * attached via BasePresenter. Each attempt clears field errors, hides the keyboard and looks up a
 * pending deeplink before it submits credentials through a use case launched in viewModelScope.
 * Both methods then share one success chain: save the token and user, generate a session id,
 * identify the user, refresh banners, fetch remote settings, then record a LOGIN event and
 * navigate home. Most steps are callbacks nested in the previous one, so the nesting fixes the
 * order of calls. Login errors are split into banned users, who get their own view callback, and
 * all other errors.
 */
package com.calnonia.presentation.login

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.log
import app.di3.FacebookLoginUseCase
import app.di3.GenerateSessionIdUseCase
import app.di3.LoginUseCase
import app.di3.SaveTokenUseCase
import app.di3.SaveUserUseCase
import app.domain.settings.GetRemoteSettingsUseCase
import app.mapper.toUser
import app.sync.GetAccessTokenUseCase
import analytics.events.LoginScreenViewedHandler
import analytics.usecase.SetUserIdUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackErrorUseCase
import analytics.usecase.TrackEventUseCase
import analytics.usecase.TrackEventsUseCase
import banner.usecase.RefreshBannersUseCase
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.calnonia.core.exception.BannedUserException
import com.calnonia.data.login.model.FacebookLoginRequest
import com.calnonia.data.login.model.LoginResponse
import com.calnonia.data.user.model.UserApiModel
import com.calnonia.domain.exception.FacebookCancelException
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Every view call is a safe call, so results that arrive while no view is attached are dropped
 * without effect. getPendingDeeplinkUseCase is used here only for its Result<String> lookup.
 */
class LoginPresenter(
    private val loginUseCase: LoginUseCase,
    private val facebookLoginUseCase: FacebookLoginUseCase,
    private val getPendingDeeplinkUseCase: GetAccessTokenUseCase,
    private val storeTokenUseCase: SaveTokenUseCase,
    private val storeLoggedUserUseCase: SaveUserUseCase,
    private val identifyUserUseCase: TrackEventsUseCase,
    private val refreshBannersUseCase: RefreshBannersUseCase,
    private val generateSessionIdUseCase: GenerateSessionIdUseCase,
    private val getRemoteSettingsUseCase: GetRemoteSettingsUseCase,
    private val identifyMixpanelAliasUseCase: SetUserIdUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackErrorUseCase: TrackErrorUseCase,
    private val trackLoginScreenViewedUseCase: LoginScreenViewedHandler,
    private val dispatcher: CoroutineDispatcher
) : BasePresenter<LoginPresenter.LoginView>() {

    /**
     * The presenter keeps no loading or error state of its own, so the view must track what these
     * callbacks have shown.
     */
    interface LoginView {
        fun clearFieldErrors()
        fun hideKeyboard3()
        fun showLoading()
        fun showFacebookLoading()
        fun hideLoading()
        fun showError(error: Throwable)
        fun navigateToHome()
        fun onLoginEmpty()
        fun onLoginCancelled()
        fun onFacebookFailed()
        fun onBannedUser()
    }

    /**
     * Facebook login uses its own spinner instead of showLoading. A non-ban failure later calls
     * hideLoading and onFacebookFailed.
     */
    fun loginWithFacebook(accessToken: AccessToken) {
        view?.showFacebookLoading()
        resetLoginState()

        // The request waits for the deeplink lookup so the deeplink is sent with the token. A
        // failed lookup sends an empty string.
        fetchPendingDeeplink { deeplink ->
            requestFacebookLogin(accessToken, deeplink)
        }
    }

    fun trackLoginScreenViewed() {
        trackLoginScreenViewedUseCase.execute()
    }

    fun loginWithEmail(email: String, password: String) {
        view?.hideKeyboard3()
        view?.showLoading()

        resetLoginState()

        // The deeplink lookup still runs first, so its tracking side effects also happen for email
        // login, but the submitted credentials do not carry the deeplink.
        fetchPendingDeeplink { deeplink ->
            submitEmailLogin(email, password)
        }
    }

    /**
     * A cancel is only reported as an error event, and the view gets no callback from here.
     */
    fun onFacebookCancel() {
        trackError(trackErrorUseCase, "LoginPresenter onFacebookCancel", FacebookCancelException())
    }

    fun onFacebookError(error: FacebookException) {
        trackError(trackErrorUseCase, "LoginPresenter onFacebookError", error)
    }

    private fun requestFacebookLogin(
        token: AccessToken,
        deeplink: String
    ) {
        val request = FacebookLoginRequest(
            token = token.token,
            deeplink = deeplink
        )

        facebookLoginUseCase.execute(viewModelScope, request) { result ->
            handleFacebookResult(result)
        }
    }

    private fun handleFacebookResult(result: Result<LoginResponse>) {
        result.fold(
            onError = ::handleFacebookError,
            onValue = ::handleFacebookSuccess,
            onFinish = ::handleFacebookEmpty
        )
    }

    /**
     * A banned user gets only onBannedUser, with no hideLoading call, so that callback must clear
     * the spinner itself.
     */
    private fun handleFacebookError(exception: Exception) {
        if (exception is BannedUserException) {
            view?.onBannedUser()
        } else {
            view?.showError(exception)
            view?.hideLoading()
            view?.onFacebookFailed()
        }
    }

    private fun handleFacebookSuccess(response: LoginResponse) {
        handleLoginResponse(response, LoginMethod.FACEBOOK)
    }

    private fun handleFacebookEmpty() {
        view?.onLoginCancelled()
    }

    /**
     * Both the error branch and the value branch of the lookup end in onComplete, with an empty
     * string or the deeplink.
     */
    private fun fetchPendingDeeplink(onComplete: (String) -> Unit) {
        getPendingDeeplinkUseCase.execute(viewModelScope) { result ->
            handleDeeplinkResult(onComplete, result)
        }
    }

    private fun handleDeeplinkResult(onComplete: (String) -> Unit, result: Result<String>) {
        result.fold(
            onError = { handleDeeplinkError(onComplete, it) },
            onValue = { deeplink -> handleDeeplinkLoaded(deeplink, onComplete) }
        )
    }

    private fun handleDeeplinkError(onComplete: (String) -> Unit, exception: Exception) {
        onComplete("")
    }

    private fun handleDeeplinkLoaded(deeplink: String, onComplete: (String) -> Unit) {
        // An empty deeplink skips all tracking but is still passed on unchanged.
        if (deeplink.isNotEmpty()) {
            val params = mapOf(
                "deeplink" to deeplink,
                "full_deeplink" to deeplink.toString(),
                "from" to "facebook_login"
            )
            trackEvent(trackEventUseCase, "ADJUST_DEEPLINK", params)

            if (deeplink.contains("mp_device_id")) {
                val mixpanelId = Uri.parse(deeplink)
                    .getQueryParameter("mp_device_id")
                identifyMixpanelAliasUseCase.execute(
                    params = SetUserIdUseCase.UserIdParams(mixpanelId)
                    ) { result -> ignoreDeeplinkResult(result) }
            }
        }
        onComplete(deeplink)
    }

    private fun ignoreDeeplinkResult(result: Result<*>) {
        // Intentionally ignored.
    }

    private fun submitEmailLogin(email: String, password: String) {
        val credentials = LoginUseCase.Credentials(email.trim(), password.trim())

        loginUseCase.execute(viewModelScope, credentials) { result ->
            handleEmailLoginResult(result)
        }
    }

    private fun handleEmailLoginResult(result: Result<LoginResponse>) {
        result.fold(
            onError = ::handleEmailLoginError,
            onValue = ::handleEmailLoginSuccess,
            onFinish = ::handleEmailLoginEmpty
        )
    }

    /**
     * Unlike the Facebook path, no onFacebookFailed call follows the error.
     */
    private fun handleEmailLoginError(exception: Exception) {
        if (exception is BannedUserException) {
            view?.onBannedUser()
        } else {
            view?.showError(exception)
            view?.hideLoading()
        }
    }

    private fun handleEmailLoginSuccess(response: LoginResponse) {
        handleLoginResponse(response, LoginMethod.EMAIL)
    }

    private fun handleEmailLoginEmpty() {
        view?.onLoginEmpty()
    }

    /**
     * A null response only hides loading, and the view is not told about any error.
     */
    private fun handleLoginResponse(response: LoginResponse?, authMethod: String) {
        if (response != null) {
            val user = response.user
            storeLoginData(response) {
                storeUserAndTrack(user, authMethod)
            }
        } else {
            view?.hideLoading()
        }
    }

    private fun storeUserAndTrack(
        user: UserApiModel?,
        authMethod: String
    ) {
        // Identification is not awaited and its result is only logged. A null user skips it
        // without stopping the chain.
        if (user != null) {
            identifyUserUseCase.execute(
                viewModelScope,
                params = TrackEventsUseCase.EventParams(
                    user.id,
                    user.username,
                    user.email
                )
            ) { result -> trackBiEvents(result) }
        }

        // The chain goes on only through the onFinish branch of the banner result, and banner
        // errors and values are dropped.
        refreshBanners {
            loadAppSettings(authMethod)
        }
    }

    private fun trackBiEvents(result: Result<*>) {
        result.log("BI_EVENTS")
    }

    private fun loadAppSettings(authMethod: String) {
        getRemoteSettingsUseCase.execute(viewModelScope) { result ->
            trackLoginSuccess(authMethod, result)
        }
    }

    /**
     * result is never read, so navigation to home happens whatever the remote settings call
     * returned.
     */
    private fun trackLoginSuccess(
        authMethod: String,
        result: Result<*>
    ) {
        // authMethod comes from LoginMethod, so the event carries "facebook" or "email".
        trackCustomEvent(trackBIEventUseCase, "LOGIN", mapOf("auth_method" to authMethod))
        view?.navigateToHome()
    }

    private fun resetLoginState() {
        view?.clearFieldErrors()
        view?.hideKeyboard3()
    }

    private fun refreshBanners(onComplete: () -> Unit) {
        refreshBannersUseCase.execute(viewModelScope, RefreshBannersUseCase.Params(true)) { result ->
            handleBannersRefreshed(onComplete, result)
        }
    }

    private fun <T> handleBannersRefreshed(
        onComplete: () -> Unit,
        result: Result<List<T>>
    ) {
        result.fold(
            onError = { ignoreBannerError(it) },
            onValue = { ignoreBanners(it) },
            onFinish = { runCallback(onComplete) }
        )
    }

    private fun ignoreBannerError(exception: Exception) {
        // Intentionally ignored.
    }

    private fun ignoreBanners(list: List<*>) {
        // Intentionally ignored.
    }

    private fun runCallback(onComplete: () -> Unit) {
        onComplete()
    }

    /**
     * The token save is not awaited. When the response carries no user, onStored is called
     * directly without saving a user.
     */
    private fun storeLoginData(
        response: LoginResponse,
        onStored: () -> Unit
    ) {
        response.accessToken?.token?.let { token ->
            storeTokenUseCase.execute(viewModelScope, token)
        }

        // The API user is mapped with toUser before saving, and a response with no user skips the
        // save.
        val user = response.user?.let { it.toUser() }
        if (user != null) {
            storeLoggedUserUseCase.execute(viewModelScope, user) { result ->
                handleUserStored(onStored, result)
            }
        } else {
            onStored()
        }
    }

    private fun handleUserStored(
        onStored: () -> Unit,
        value: Result<*>
    ) {
        value.log("BI_EVENTS")
        // The session id is generated only after the user save reports back, and onStored waits
        // for it.
        generateSessionIdUseCase.execute(viewModelScope) { result ->
            handleSessionGenerated(onStored, result)
        }
    }

    private fun handleSessionGenerated(
        onStored: () -> Unit,
        result: Result<String>
    ) {
        result.log("BI_EVENTS")
        result.fold(
            onError = { handleSessionError(it) },
            onValue = { ignoreSessionId(it) }
        )
        // onStored runs after either branch, so a session error is shown and tracked, yet login
        // still goes on to banners and home.
        onStored()
    }

    private fun handleSessionError(exception: Exception) {
        view?.showError(exception)
        trackError(
            trackErrorUseCase,
            "LoginPresenter",
            exception
        )
    }

    private fun ignoreSessionId(sessionId: String) {
        // Intentionally ignored.
    }

    /**
     * These are the values of the auth_method parameter in the LOGIN event.
     */
    private object LoginMethod {
        const val FACEBOOK = "facebook"
        const val EMAIL = "email"
    }
}
