/*
 * Routes an error to reporting and a user-facing reaction. handleError first records it, either as
 * a breadcrumb for a connection error while the app is hidden or through reportError otherwise. It
 * then picks one reaction by the error's type: an error snackbar, the app-down screen, a toast, or
 * a data deletion. When a deletion finishes, its Result is folded into callbacks that either
 * report the failure or track an identify event and open login. lastBadTokenTime is the only
 * mutable state; it throttles how often token errors start a deletion.
 */
package errors

import android.content.Context
import android.database.sqlite.SQLiteFullException
import android.view.View
import android.widget.Toast
import app.audio2.Logger
import app.audio2.logDebug
import app.audio2.logInfo
import app.audio2.logVerbose
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.log
import app.snackbar.SnackbarView
import app.snackbar.SnackbarType
import app.tip.status.runIfFalse
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackErrorUseCase
import analytics.usecase.TrackEventsUseCase
import app.di3.DeleteDataUseCase
import com.calnonia.R
import com.calnonia.app.AppLifecycleTracker
import com.calnonia.data.base.api.exception.AppDownException
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.exception.ConnectionProblemsException
import com.calnonia.data.base.api.exception.GenericErrorException
import com.calnonia.data.base.api.exception.InternetNotReachableException
import com.calnonia.data.base.api.exception.InvalidAccessTokenException
import com.calnonia.data.base.api.exception.InvalidAppVersionException
import com.calnonia.domain.exception.NoUserException
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel
import com.calnonia.navigation.AppNavigator
import domain.analytics.TrackErrorUseCase as TrackInvalidAccessTokenUseCase

class ErrorManager (
    private val context: Context,
    private val lifecycleTracker: AppLifecycleTracker,
    private val snackbarCenter: SnackbarView,
    private val navigator: AppNavigator,
    private val deleteDataUseCase: DeleteDataUseCase,
    private val identifyUserUseCase: TrackEventsUseCase,
    private val trackErrorUseCase: TrackErrorUseCase,
    private val trackInvalidAccessTokenUseCase: TrackInvalidAccessTokenUseCase,
    private val trackBreadcrumbUseCase: TrackBreadcrumbUseCase
)  {

    /**
     * Epoch milliseconds of the last token or no-user error that started a deletion. It is 0 until
     * then, so the first such error always passes the 5000 ms check.
     */
    private var lastBadTokenTime = 0L
    fun handleError(throwable: Throwable?, anchorView: View? = null, isJoinFlow: Boolean = false){
        logVerbose("ERRORMANAGER", "Error: ${throwable?.localizedMessage.orEmpty()}")
        // A null throwable is still recorded below, through reportError with the fallback message,
        // before the when matches its null branch and does nothing.
        logVerbose("ERRORMANAGER", "Error Class: ${throwable?.javaClass?.simpleName ?: "null"}")

        // Connection errors while the app is not visible only leave a breadcrumb
        if((throwable is InternetNotReachableException || throwable is ConnectionProblemsException) && !lifecycleTracker.isAppVisible()) {
            // A hidden-app connection error skips reportError but still reaches the when below, so
            // an InternetNotReachableException there goes on to the no-internet snackbar path.
            logVerbose("ERRORMANAGER", "InternetNotReachableException AND lifecycleTracker.isAppVisible=${lifecycleTracker.isAppVisible()}")
            val model = BreadcrumbModel(
                category = BreadcrumbCategoryType.ERROR,
                message = throwable.toString() + " AND lifecycleTracker.isAppVisible=${lifecycleTracker.isAppVisible()}",
                level = BreadcrumbModelLevel.ERROR
            )
            trackBreadcrumbUseCase.execute(params = model) { it.log("BI_EVENTS") }

        }else{
            val message = throwable?.localizedMessage ?: "ErrorManager::manageGenericError"
            reportError(message, throwable, "ErrorManager", "manageGenericError")
        }

        // The specific exception types are matched before the BaseException branch, so any of them
        // that extend BaseException take their own branch instead of the generic message snackbar.
        when(throwable){
            null -> Unit
            is GenericErrorException -> runIfFalse(isJoinFlow, { showGenericErrorSnackbar(anchorView) })
            is InternetNotReachableException -> runIfFalse(isJoinFlow, { showNoInternetSnackbar(anchorView) })
            is AppDownException -> navigator.openAppDown(context)
            is InvalidAppVersionException -> {
                Toast.makeText(context, R.string.update_app_error, Toast.LENGTH_LONG).show()
                // The toast shows at once, while the deletion runs separately and reports back
                // through onDeleteDataResultForAppVersion.
                deleteDataUseCase.execute{ result -> onDeleteDataResultForAppVersion(result)}
            }
            is InvalidAccessTokenException, is NoUserException -> {
                logVerbose("BAD_TOKEN", "ENTER")
                val params = TrackInvalidAccessTokenUseCase.Request2(
                    throwable = throwable
                )
                // Tracking runs before the time check, so every token error is sent to analytics,
                // even ones the throttle then ignores.
                trackInvalidAccessTokenUseCase.execute(params = params){ it.log("BI_EVENTS")}
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - lastBadTokenTime

                logVerbose("BAD_TOKEN", "InvalidAccessTokenException :: DIFF:: $timeDiff")

                // Token errors arriving within 5 seconds of the last handled one are ignored
                if( timeDiff > 5000){
                    lastBadTokenTime = currentTime
                    deleteDataUseCase.execute{ result -> onDeleteDataResult(result)}
                    return
                }
            }
            is BaseException -> runIfFalse(isJoinFlow, { showBaseExceptionSnackbar(anchorView, throwable) })
            is SQLiteFullException -> deleteDataUseCase.execute{ result -> onSqliteFullDeleteResult(result) }
            else -> runIfFalse(isJoinFlow, { showUnknownErrorSnackbar(anchorView) })
        }
    }

    /**
     * Folds the result of the deletion started for SQLiteFullException. On success it reuses the
     * token path's success step, which tracks an identify event and opens login.
     */
    private fun onSqliteFullDeleteResult(
        result: Result<Unit>,
    ) {
        result.fold (
            onError = { onErrorWhenDeleteData2(it)},
            onFinish = {
                logDebug(
                    msg = "BasePresenter::InvalidAppVersionException::deleteDataUseCase"
                )
            },
            onValue = { onSuccessWhenDeleteData()}
        )
    }
    /**
     * Reports the deletion failure under the SQLiteFullException execution tag.
     */
    private fun onErrorWhenDeleteData2(it: Exception){
        reportError(
            "Class:: BaseDialogFragment::manageGenericError::InvalidAppVersionException",
            it,
            "BaseDialogFragment",
            "manageGenericError",
            "SQLiteFullException"
        )
    }

    /**
     * Handles the result of the deletion started for InvalidAppVersionException. Its callbacks
     * carry that exception's name in the report and the log.
     */
    private fun onDeleteDataResultForAppVersion(
        result: Result<Unit>,
    ) {
        result.fold (
            onError = { onErrorWhenDeleteDataForAppVersion(it)},
            onFinish = { onFailureWhenDeleteDataForAppVersion()},
            onValue = { onSuccessWhenDeleteDataForAppVersion()}
        )
    }

    private fun onErrorWhenDeleteDataForAppVersion(it: Exception) {
        reportError(
            "InvalidAppVersionException",
            it,
            "ErrorManager",
            "manageGenericError",
            InvalidAppVersionException::class.java.simpleName
        )
    }

    private fun onFailureWhenDeleteDataForAppVersion() {
        logDebug(
            msg = "ErrorManager::InvalidAppVersionException::deleteDataUseCase"
        )
    }

    private fun onSuccessWhenDeleteDataForAppVersion() {
        // Sends identify tracking with all three fields null, then opens login whatever the
        // tracking result.
        identifyUserUseCase.execute(
            params = TrackEventsUseCase.EventParams(
                first = null,
                second = null,
                third = null
            )
        ){
            it.log("IdentifyUserUseCase")
        }

        navigator.openLogin(context, true)
    }

    /**
     * Handles the result of the deletion started by the throttled token or no-user branch.
     */
    private fun onDeleteDataResult(result: Result<Unit>) {
        result.fold (
            onError = { onErrorWhenDeleteData(it) },
            onFinish = { onFailureWhenDeleteData()},
            onValue = { onSuccessWhenDeleteData()}
        )
    }

    private fun onSuccessWhenDeleteData() {
        identifyUserUseCase.execute(
            params = TrackEventsUseCase.EventParams(
                first = null,
                second = null,
                third = null
            )
        ){
            it.log("IdentifyUserUseCase")
        }
        navigator.openLogin(context, true)
    }

    private fun onFailureWhenDeleteData() {
        logDebug(
            msg = "BasePresenter::InvalidAccessTokenException::deleteDataUseCase"
        )
    }

    /**
     * The execution tag names both exception types, because one branch handles both.
     */
    private fun onErrorWhenDeleteData(it: Exception) {
        logVerbose("BAD_TOKEN", "deleteDataUseCase :: error")
        reportError(
            "InvalidAccessTokenException::NoUserException",
            it,
            "ErrorManager",
            "manageGenericError",
            "InvalidAccessTokenException | NoUserException"
        )
    }

    private fun showNoInternetSnackbar(anchorView: View?) {
        snackbarCenter.showText(
            anchorView,
            context.resources.getString(R.string.error_no_internet),
            SnackbarType.ERROR
        )
    }

    private fun showBaseExceptionSnackbar(anchorView: View?, throwable: Throwable) {
        // The cast holds because this is only called from the BaseException branch. The message
        // comes from the exception itself, not from a fixed string resource.
        snackbarCenter.showText(
            anchorView,
            (throwable as BaseException).getCurrentMessage(context),
            SnackbarType.ERROR,
            0
        )
    }

    /**
     * Uses the same string as showGenericErrorSnackbar and differs only in passing 0 as the extra
     * showText argument.
     */
    private fun showUnknownErrorSnackbar(anchorView: View?) {
        snackbarCenter.showText(
            anchorView,
            context.resources.getString(R.string.error_unknowm),
            SnackbarType.ERROR,
            0
        )
    }

    private fun showGenericErrorSnackbar(anchorView: View?) {
        snackbarCenter.showText(
            anchorView,
            context.resources.getString(R.string.error_unknowm),
            SnackbarType.ERROR
        )
    }

    /**
     * Sends msg and throwable with a map whose keys are always class_name, method and execution.
     * Omitted ones default to empty strings. A tracking failure is only logged, so reporting never
     * rethrows into the caller.
     */
    fun reportError(msg: String, throwable: Throwable?, className: String = "", method: String = "", execution: String = "") {
        val extraData = mapOf (
            "class_name" to className,
            "method" to method,
            "execution" to execution
        )
        val params = TrackErrorUseCase.Params(msg = msg, throwable = throwable, prop =  extraData)
        trackErrorUseCase.execute(params = params) {result ->
            result.fold(
                onError = {
                    Logger.logError(message = "BasePresenter::trackError", throwable = it)
                },
                onValue = {
                    logInfo(msg = "BasePresenter::trackError OK")
                }
            )
        }

    }
}
