package app.main.ext

import analytics.events.PushOptInTracker
import analytics2.IdentifyIntercomUserUseCase
import androidx.lifecycle.viewModelScope
import analytics.usecase.TrackBIEventUseCase
import app.analytics.BasePresenter
import app.audio2.logInfo
import app.audio2.logVerbose
import app.common.resultkit.fold
import app.common.resultkit.log
import app.extensions.withName
import banner.usecase.RefreshBannersUseCase
import com.calnonia.data.system.model.AppVersionApiModel
import com.calnonia.data.user.model.AttributionModel
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.user.LoggedUser
import com.calnonia.model.user.User
import com.calnonia.presentation.main.MainPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import sync.SyncRalrivioStatusUseCase as IdentifySentryUserUseCase
import kotlin.math.max

/**
 * The attribution sync starts from the completion callback, not the success one, so it is not tied
 * to this update succeeding.
 */
fun MainPresenter.updateAttribution(attributionModel: AttributionModel) {
    trackBreadcrumb("MainPresenter::updateAttribution")
    updateLocalAttributionUseCase.execute(viewModelScope, attributionModel) {
        it.fold(
            onError = { onAttributionError(it) },
            onValue = { onAttributionSuccess(it) },
            onFinish = { syncUserAfterAttribution() }
        )
    }
}

private fun onAttributionError(exception: Exception) {}
private fun onAttributionSuccess(unit: Unit) {}
private fun MainPresenter.syncUserAfterAttribution() {
    updateAttributionUseCase.execute(viewModelScope) {
        it.fold(
            onError = { onSyncError(it) },
            onValue = { onSyncSuccess(it) },
        )
    }
}

private fun onSyncError(exception: Exception) {}
private fun onSyncSuccess(unit: Unit) {}
/**
 * SESSION_START is sent at most once while LoggedUser.sessionTracked stays set, even if several
 * session ids arrive.
 */
fun MainPresenter.onMainStart() {
    trackSessionOnce()
}

fun MainPresenter.checkAppVersion() {
    trackBreadcrumb("MainPresenter::checkAppVersion")
    getAppVersionUseCase.execute(viewModelScope) {
        it.fold(
            onError = { onAppVersionError(it) },
            onValue = { onAppVersionSuccess(it) }
        )
    }
}

private fun onAppVersionError(it: Exception) {}

private fun MainPresenter.onAppVersionSuccess(value: AppVersionApiModel) {
    val minimum = value.minimum.orEmpty()
    val recommended = value.recommended.orEmpty()
    // A force update wins over a recommended one. An empty or null minimum skips the force check
    // entirely.
    if (minimum.isNotEmpty() && value.compareMinimum("8.12.2")) {
        this.view?.showForceUpdate()
    } else if (recommended.isNotEmpty() && value.compareRecommended("8.12.2")) {
        this.view?.showRecommendedUpdate()
    }
}

fun MainPresenter.checkPendingDeeplink() {
    trackBreadcrumb("MainPresenter::checkPendingDeeplink")
    getPendingDeeplinkUseCase.execute(viewModelScope) { resultValue ->
        resultValue.fold(
            onError = { onDeeplinkError(it) },
            onValue = { onDeeplinkSuccess(it) }
        )
    }
}

private fun onDeeplinkError(exception: Exception) {}

private fun MainPresenter.onDeeplinkSuccess(deeplink: String) {
    // An empty deeplink means none is pending, so nothing is tracked, opened or identified.
    if (deeplink.isNotEmpty()) {
        // Both deeplink keys carry the same value.
        val data = mapOf(
            "deeplink" to deeplink,
            "full_deeplink" to deeplink,
            "from" to "main"
        )
        trackEvent(trackEventUseCase, "ADJUST_DEEPLINK", data)
        this.view?.showMessage(deeplink)
        removePendingDeeplinkUseCase.execute(viewModelScope) {
            it.fold(
                onError = { onDeeplinkIdentifyError(it) },
                onValue = { onDeeplinkIdentifySuccess(it) }
            )
        }
    }
}

private fun onDeeplinkIdentifyError(it: Exception) = logVerbose("ERROR", "identifyUserUseCase")
private fun onDeeplinkIdentifySuccess(unit: Unit) {}

/**
 * current is not sent to getMe. It is kept only to build the push opt-in state sent with the user
 * properties.
 */
fun MainPresenter.getMe(current: Boolean) {
    getMeUseCase.execute(viewModelScope, true) { result ->
        result.log("getMe")
        result.fold(
            onError = { onIdentifyMeError(it) },
            onValue = { onIdentifyMeSuccess(current, it) }
        )
    }
}

/**
 * The three identify calls start independently in viewModelScope. A failure in one does not stop
 * the others, and the user-properties result is ignored.
 */
private fun MainPresenter.onIdentifyMeSuccess(current: Boolean, loggedUser: User) {
    val useCaseParam = IdentifyIntercomUserUseCase.IdentifyIntercomUserParams(
        userId = loggedUser.id,
        name = loggedUser.username,
        email = loggedUser.email
    )
    identifyIntercomUserUseCase.execute(viewModelScope, useCaseParam) {
        it.fold(
            onError = { onIntercomIdentifyError(it) },
            onValue = { onIntercomIdentifySuccess(it) }
        )
    }
    val sentryUseCaseParam = IdentifySentryUserUseCase.SyncRalrivioStatusParams(
        ralrivioId = loggedUser.id,
        statusId = loggedUser.username,
        statusUpdatedAt = loggedUser.email
    )
    identifySentryUserUseCase.execute(viewModelScope, sentryUseCaseParam) {
        it.fold(
            onError = { onSentryIdentifyError(it) },
            onValue = { onSentryIdentifySuccess(it) }
        )
    }
    val mixpanelParam = PushOptInTracker.PushOptInState(current)
    updateUserPropertiesMixpanelUseCase.execute(viewModelScope, mixpanelParam) { }
}

private fun onIntercomIdentifyError(exception: Exception) = logVerbose("ERROR", "identifyIntercomUserUseCase")
private fun onIntercomIdentifySuccess(unit: Unit) {}

private fun onSentryIdentifyError(exception: Exception) = logVerbose("ERROR", "identifySentryUserUseCase")
private fun onSentryIdentifySuccess(unit: Unit) {}

private fun onIdentifyMeError(exception: Exception) {}

fun MainPresenter.getFollowingsCount() {
    streamedSpacesCountUseCase.execute(viewModelScope) { resultValue ->
        resultValue.fold(
            onError = { onFollowingsError(it) },
            onValue = { onFollowingsSuccess(it) }
        )
    }
}

private fun onFollowingsError(exception: Exception) {}

private fun MainPresenter.onFollowingsSuccess(data: Flow<Int>) {
    manageFollowingsCount(data)
}

/**
 * The unread badge follows the direction of change, not its size. With a baseline of 10, an
 * emission of 15 adds 1 and shows 1. A following 15 gives diff 0, counts as -1 and hides the
 * badge.
 */
private fun MainPresenter.manageFollowingsCount(data: Flow<Int>) {
    data
        .withName("MainPresenter::manageFollowingsCount:: ")
        .catch {
            // After an upstream error the view is told, and this collection ends.
            this@manageFollowingsCount.view?.manageError(it)
        }.onEach {
            // The first emission only stores the baseline count
            if (lastFollowingsCount == 0) {
                this@manageFollowingsCount.lastFollowingsCount = it
            } else {
                val diff = it - this@manageFollowingsCount.lastFollowingsCount
                logVerbose("MainPresenter::manageFollowingsCount:: ", "$diff")
                val accumulatorUpdated = if (diff > 0) {
                    logVerbose("MainPresenter::manageFollowingsCount:: ", "BIGGER")
                    1
                } else {
                    logVerbose("MainPresenter::manageFollowingsCount:: ", "LOWER")
                    -1
                }
                // The accumulator never goes below 0, however many decreases arrive.
                this@manageFollowingsCount.followingsAccumulator = max(0, this@manageFollowingsCount.followingsAccumulator + accumulatorUpdated)
                logVerbose("MainPresenter::manageFollowingsCount:: ", "accumulator: ${this@manageFollowingsCount.followingsAccumulator}")
                if (this@manageFollowingsCount.followingsAccumulator > 0) {
                    this.view?.showUnreadCount(this@manageFollowingsCount.followingsAccumulator)
                } else {
                    this.view?.hideUnreadCount()
                }
            }

            // The count is stored after every emission, so each diff compares consecutive values.
            this@manageFollowingsCount.lastFollowingsCount = it
        }.launchIn(viewModelScope)
}

/**
 * callback runs from the completion branch, after either the error or the success handler.
 */
private fun MainPresenter.getRoomsAndReturn(callback: () -> Unit) {
    refreshBannersUseCase.execute(viewModelScope, RefreshBannersUseCase.Params(false)) {
        it.fold(
            onError = { onRoomsError(it) },
            onValue = { onRoomsSuccess(it) },
            onFinish = { callback() }
        )
    }
}

private fun onRoomsError(exception: Exception) {}
private fun onRoomsSuccess(it: List<Any>) {}

fun MainPresenter.refreshInitialData() {
    trackBreadcrumb("MainPresenter::refreshInitialData")
    syncDataLaunchAppUseCase.execute(viewModelScope) {
        it.fold(
            onError = { onInitialDataError(it) },
            onValue = { onInitialDataSuccess(it) }
        )
    }
}

private fun onInitialDataError(exception: Exception) = logVerbose("ERROR", "syncDataLaunchAppUseCase")
private fun onInitialDataSuccess(unit: Unit) {}

fun MainPresenter.refreshRooms() {
    getRoomsAndReturn {}
}

fun MainPresenter.startSessionStream() {
    // cleanupJob keeps the collection job. Null signals are dropped before the session check.
    cleanupJob = startSessionSignalUseCase.getFlow().filterNotNull().withName("START_SESSION").onEach {
        logInfo("START_SESSION", "startSessionSignalUseCase ::SESSION_ID:: $sessionId ::TIME:: ${System.currentTimeMillis()}")
        // Only a first or changed session id triggers start handling. A repeated id is ignored.
        if (sessionId == null || sessionId != it) {
            sessionId = it
            onMainStart()
            trackBreadcrumb("MainPresenter::startSessionSignalUseCase:: $sessionId", category = BreadcrumbCategoryType.EVENT)
        }
    }.onCompletion {
        logVerbose("START_SESSION", "startSessionSignalUseCase onCompletion: $it")
    }.launchIn(viewModelScope)
}

/**
 * LoggedUser.sessionTracked is shared state and nothing here clears it, so later sessions add no
 * SESSION_START.
 */
private fun MainPresenter.trackSessionOnce() {
    if (!LoggedUser.sessionTracked) {
        LoggedUser.sessionTracked = true
        logInfo("START_SESSION", "trackBIEventUseCase ::SESSION_ID:: $sessionId ::TIME:: ${System.currentTimeMillis()}")
        trackCustomEvent(trackBIEventUseCase, "SESSION_START")
    }
}
