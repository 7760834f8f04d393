/*
 * Maps each snackbar kind to a string resource; UNDEFINED carries 0.
 */
package snackbar

import androidx.annotation.StringRes

enum class SnackbarKind(@StringRes val messageRes: Int) {
    UNDEFINED(0),
    ACCOUNT_VERIFIED_EMAIL(com.calnonia.R.string.account_verify),

    FOLLOW_CONFIRMATION(com.calnonia.R.string.follow_confirmation),



}
