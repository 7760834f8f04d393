/*
 * Turns a failed Retrofit response into a typed exception. Gateway-style status codes
 * short-circuit to AppDownException. Otherwise the JSON error body is parsed into a BaseError, and
 * its error type picks the matching exception class. A body that cannot be read or parsed is
 * logged and replaced by a generic fallback error built from the status code and reason phrase, so
 * a typed exception still comes out. A separate helper dumps each part of a response to the
 * verbose log.
 */
package app.extensions

import app.audio2.Logger
import com.calnonia.data.base.api.error.model.ErrorType as ApiErrorType
import com.calnonia.data.base.api.error.model.BaseError
import com.calnonia.data.base.api.error.model.BaseErrorBody
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.calnonia.data.base.api.exception.AlreadyFollowingTipException
import com.calnonia.data.base.api.exception.AlreadyRalrivioException
import com.calnonia.data.base.api.exception.AppDownException
import com.calnonia.core.exception.BannedUserException
import com.calnonia.core.exception.CannotDeleteLiveRecommendationMessageException
import com.calnonia.data.base.api.exception.CannotDeleteTipMessageException
import com.calnonia.data.base.api.exception.CannotDeleteRalrivioException
import com.calnonia.data.base.api.exception.CannotOpenSubscriptionException
import com.calnonia.data.base.api.exception.CantPurchaseFreeTipException
import com.calnonia.data.base.api.exception.ForbiddenActionException
import com.calnonia.data.base.api.exception.GenericErrorException
import com.calnonia.data.base.api.exception.InvalidAccessTokenException
import com.calnonia.data.base.api.exception.InvalidAppVersionException
import com.calnonia.data.base.api.exception.InvalidCredentialsException
import com.calnonia.data.base.api.exception.InvalidJsonException
import com.calnonia.data.base.api.exception.InvalidMultiPartException
import com.calnonia.data.base.api.exception.InvalidParameterException
import com.calnonia.data.base.api.exception.NotEnoughCoinsException
import com.calnonia.data.base.api.exception.NotFollowingTipException
import com.calnonia.data.base.api.exception.PurchaseStoreVerifierException
import com.calnonia.data.base.api.exception.ResetPasswordTokenAlreadyExpiredException
import com.calnonia.data.base.api.exception.ResetPasswordTokenAlreadyUsedException
import com.calnonia.data.base.api.exception.ResourceNotFoundException
import com.calnonia.data.base.api.exception.ServerErrorException
import com.calnonia.data.base.api.exception.SpammingChatBootException
import com.calnonia.data.base.api.exception.StoppedTipSalesException
import com.calnonia.data.base.api.exception.SubscriptionAlreadyPurchasedException
import com.calnonia.data.base.api.exception.SubscriptionInscriptionClosedException
import com.calnonia.data.base.api.exception.TermsNotAcceptedException
import com.calnonia.data.base.api.exception.TipAlreadyFinishedException
import com.calnonia.data.base.api.exception.TipAlreadyPurchasedException
import com.calnonia.data.base.api.exception.TipAlreadyStartedException
import com.calnonia.data.base.api.exception.TipAlreadyUnlockedException
import com.calnonia.data.base.api.exception.TipNotOwnedException
import com.calnonia.data.base.api.exception.TipsUnitsExhaustedException
import com.calnonia.data.base.api.exception.RalrivioCannotDeleteUsernameException
import com.calnonia.data.base.api.exception.RalrivioCannotPurchaseCoinsException
import com.calnonia.data.base.api.exception.UpdateInvalidMessageException
import com.calnonia.data.base.api.exception.UserAlreadyDeletedException
import com.calnonia.data.base.api.exception.UserAlreadyExistsException
import com.calnonia.data.base.api.exception.UserAlreadyVerifiedException
import com.calnonia.data.base.api.exception.UserEmailAlreadyExistException
import com.calnonia.data.base.api.exception.UserNotVerifiedException
import com.calnonia.data.base.api.exception.UserUsernameAlreadyExistException
import retrofit2.Response
import java.io.IOException

/**
 * Returns the exception rather than throwing it. The status check comes before any body read, so a
 * 502, 503 or 504 (Bad Gateway, Service Unavailable, Gateway Timeout) gives AppDownException even
 * when its body holds error JSON.
 */
fun Response<*>.toException(): Throwable {
    if (code() == 502 || code() == 503 || code() == 504) {
        return AppDownException()
    }
    // Null only when the body parses but its error field comes out null. Empty, unreadable or
    // malformed bodies arrive here as the fallback error instead.
    val apiError = parseApiError(this)
    if (apiError != null) {
        // The when has no else, so it must name every ErrorType constant, and adding one fails
        // compilation until it gets a branch. Each branch hands the parsed error to the
        // exception's constructor.
        return when (apiError.apiErrorType) {
            ApiErrorType.GENERIC_ERROR -> GenericErrorException(apiError)
            ApiErrorType.INVALID_CREDENTIALS -> InvalidCredentialsException(apiError)
            ApiErrorType.INTERNAL_ERROR -> ServerErrorException(apiError)
            ApiErrorType.INVALID_ACCESS_TOKEN -> InvalidAccessTokenException(apiError)
            ApiErrorType.INVALID_JSON -> InvalidJsonException(apiError)
            ApiErrorType.INVALID_PARAMETER -> InvalidParameterException(apiError)
            ApiErrorType.USER_ALREADY_EXISTS -> UserAlreadyExistsException(apiError)
            ApiErrorType.RESOURCE_NOT_FOUND -> ResourceNotFoundException(apiError)
            ApiErrorType.ALREADY_FOLLOWING_TIP -> AlreadyFollowingTipException(apiError)
            ApiErrorType.NOT_FOLLOWING_TIP -> NotFollowingTipException(apiError)
            ApiErrorType.TIP_ALREADY_PURCHASED -> TipAlreadyPurchasedException(apiError)
            ApiErrorType.CANT_PURCHASE_FREE_TIP -> CantPurchaseFreeTipException(apiError)
            ApiErrorType.TIP_ALREADY_UNLOCKED -> TipAlreadyUnlockedException(apiError)
            ApiErrorType.NOT_ENOUGH_COINS -> NotEnoughCoinsException(apiError)
            ApiErrorType.FORBIDDEN_ACTION -> ForbiddenActionException(apiError)
            ApiErrorType.INVALID_APP_VERSION -> InvalidAppVersionException(apiError)
            ApiErrorType.INVALID_MULTIPART -> InvalidMultiPartException(apiError)
            ApiErrorType.TIP_NOT_OWNED -> TipNotOwnedException(apiError)
            ApiErrorType.TIP_ALREADY_FINISHED -> TipAlreadyFinishedException(apiError)
            ApiErrorType.TIP_ALREADY_STARTED -> TipAlreadyStartedException(apiError)
            ApiErrorType.PURCHASE_STORE_VERIFIER -> PurchaseStoreVerifierException(apiError)
            ApiErrorType.SUBSCRIPTION_ALREADY_PURCHASED -> SubscriptionAlreadyPurchasedException(apiError)
            ApiErrorType.SUBSCRIPTION_INSCRIPTIONS_CLOSED -> SubscriptionInscriptionClosedException(apiError)
            ApiErrorType.UPDATE_INVALID_MESSAGE -> UpdateInvalidMessageException(apiError)
            ApiErrorType.USER_ALREADY_VERIFIED -> UserAlreadyVerifiedException(apiError)
            ApiErrorType.RESET_PASSWORD_TOKEN_ALREADY_USED -> ResetPasswordTokenAlreadyUsedException(apiError)
            ApiErrorType.RESET_PASSWORD_TOKEN_ALREADY_EXPIRED -> ResetPasswordTokenAlreadyExpiredException(apiError)
            ApiErrorType.CANNOT_DELETE_TIP_MESSAGE -> CannotDeleteTipMessageException(apiError)
            ApiErrorType.CANNOT_DELETE_LIVE_RECOMMENDATION -> CannotDeleteLiveRecommendationMessageException(apiError)
            ApiErrorType.TERMS_NOT_ACCEPTED -> TermsNotAcceptedException(apiError)
            ApiErrorType.USER_ALREADY_DELETED -> UserAlreadyDeletedException(apiError)
            ApiErrorType.CANNOT_DELETE_RALRIVIO -> CannotDeleteRalrivioException(apiError)
            ApiErrorType.CANNOT_OPEN_SUBSCRIPTION -> CannotOpenSubscriptionException(apiError)
            ApiErrorType.USER_NOT_VERIFIED -> UserNotVerifiedException(apiError)
            ApiErrorType.RALRIVIO_CANNOT_DELETE_USERNAME -> RalrivioCannotDeleteUsernameException(apiError)
            ApiErrorType.RALRIVIO_CANNOT_PURCHASE_COINS -> RalrivioCannotPurchaseCoinsException(apiError)
            ApiErrorType.ALREADY_RALRIVIO -> AlreadyRalrivioException(apiError)
            ApiErrorType.STOPPED_TIP_SALES -> StoppedTipSalesException(apiError)
            ApiErrorType.TIP_UNITS_EXHAUSTED -> TipsUnitsExhaustedException(apiError)
            ApiErrorType.USER_EMAIL_ALREADY_EXISTS -> UserEmailAlreadyExistException(apiError)
            ApiErrorType.USER_USERNAME_ALREADY_EXISTS -> UserUsernameAlreadyExistException(apiError)
            ApiErrorType.SPAMMING_CHAT_ROOM -> SpammingChatBootException(apiError)
            // BANNED_USER and BANNED_DEVICE both become BannedUserException, so the two cannot be
            // told apart by exception type, only through the error passed in.
            ApiErrorType.BANNED_USER -> BannedUserException(apiError)
            ApiErrorType.BANNED_DEVICE -> BannedUserException(apiError)
        }
    }
    // Reached only when parseApiError returned null, and unlike every branch above, no error
    // object is passed.
    return GenericErrorException()
}

/**
 * Only JsonSyntaxException, IOException and NullPointerException are turned into the fallback; any
 * other exception from reading or parsing propagates to the caller.
 */
fun parseApiError(response: Response<*>): BaseError? {
    try {
        // string() consumes the OkHttp body, so the same response's error body cannot be parsed a
        // second time. A missing error body gives null here.
        val apiError = response.errorBody()?.string()
        // Gson returns null for a null or empty string. The next line then throws
        // NullPointerException, which is caught below and becomes the fallback error.
        val errorHolder = Gson().fromJson(apiError, BaseErrorBody::class.java)
        return errorHolder.error
    } catch (e: JsonSyntaxException) {
        return createFallbackError(e, response)
    } catch (e: IOException) {
        return createFallbackError(e, response)
    } catch (e: NullPointerException) {
        return createFallbackError(e, response)
    }
}

/**
 * Example: a 500 response with reason phrase Internal Server Error and an empty body gives type
 * GENERIC_ERROR and detail GENERIC_ERROR (500) Internal Server Error.
 */
private fun createFallbackError(e: Exception, response: Response<*>): BaseError {
    // The parse failure is logged with its exception before being swallowed, so it stays visible
    // even though callers only see a generic error.
    Logger.logError(message = "Couldn't parse error response : ${e.message}", throwable = e)
    return BaseError(
        type = ApiErrorType.GENERIC_ERROR.name, detail = "GENERIC_ERROR (${response.code()}) ${response.message()}"
    )
}

/**
 * The receiver may be null; every line is still logged, with null shown for each value. For an
 * error response body() is null, so BODY logs null and the error body stays unread for
 * parseApiError.
 */
fun Response<*>?.logResponse() {
    Logger.logVerbose("TP_API", "response: $this")
    Logger.logVerbose("TP_API", "HEADERS: ${this?.headers()}")
    Logger.logVerbose("TP_API", "CODE: ${this?.code()}")
    Logger.logVerbose("TP_API", "SUCCESS: ${this?.isSuccessful}")
    Logger.logVerbose("TP_API", "MESSAGE: ${this?.message()}")
    Logger.logVerbose("TP_API", "BODY: ${this?.body()}")
}
