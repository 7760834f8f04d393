/*
 * Exception for an email that already exists, with a localized message resolved from the supplied
 * context's resources.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class UserEmailAlreadyExistException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
            context.getString(R.string.error_user_email_already_exist_message)
}
