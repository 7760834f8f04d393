/*
 * Exception for an already-verified user, passing the error to BaseException and reading its
 * message from resources.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class UserAlreadyVerifiedException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_userAlreadyVerified_message)
}
