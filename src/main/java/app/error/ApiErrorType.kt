/*
 * Lists the error kinds the API can report and turns a raw type string into one of them.
 * getErrorFromType compares the string with each entry's name, ignoring case, and falls back to
 * GENERIC_ERROR when nothing matches, so an unknown or missing type never fails the lookup.
 */
package app.error

enum class ApiErrorType {
    GENERIC_ERROR,
    INVALID_ACCESS_TOKEN,
    INVALID_JSON,
    INVALID_PARAMETER,
    INVALID_CREDENTIALS,
    USER_ALREADY_EXISTS,
    INTERNAL_ERROR,
    RESOURCE_NOT_FOUND,
    ALREADY_FOLLOWING_TIP,
    NOT_FOLLOWING_TIP,
    TIP_ALREADY_PURCHASED,
    CANT_PURCHASE_FREE_TIP,
    TIP_ALREADY_UNLOCKED,
    NOT_ENOUGH_COINS,
    FORBIDDEN_ACTION,
    INVALID_APP_VERSION,
    INVALID_MULTIPART,
    TIP_NOT_OWNED,
    TIP_ALREADY_FINISHED,
    TIP_ALREADY_STARTED,
    PURCHASE_STORE_VERIFIER,
    SUBSCRIPTION_ALREADY_PURCHASED,
    SUBSCRIPTION_INSCRIPTIONS_CLOSED,
    UPDATE_INVALID_MESSAGE,
    USER_NOT_VERIFIED,
    USER_ALREADY_VERIFIED,
    RESET_PASSWORD_TOKEN_ALREADY_USED,
    RESET_PASSWORD_TOKEN_ALREADY_EXPIRED,
    CANNOT_DELETE_TIP_MESSAGE,
    CANNOT_DELETE_LIVE_RECOMMENDATION,
    TERMS_NOT_ACCEPTED,
    USER_ALREADY_DELETED,
    CANNOT_DELETE_RALRIVIO,
    CANNOT_OPEN_SUBSCRIPTION,
    ALREADY_RALRIVIO,
    STOPPED_TIP_SALES,
    TIP_UNITS_EXHAUSTED,
    USER_EMAIL_ALREADY_EXISTS,
    USER_USERNAME_ALREADY_EXISTS,
    RALRIVIO_CANNOT_DELETE_USERNAME,
    SPAMMING_CHAT_ROOM,
    BANNED_USER,
    BANNED_DEVICE;

    companion object {
        /**
         * Matching ignores case, so "not_enough_coins" gives NOT_ENOUGH_COINS. A null type equals
         * no name, so it yields GENERIC_ERROR.
         */
        fun getErrorFromType(type: String?): ApiErrorType {
            return entries.firstOrNull {
                it.name.equals(type, true)
            } ?: GENERIC_ERROR
        }
    }
}
