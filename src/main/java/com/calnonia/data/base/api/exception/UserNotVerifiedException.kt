/*
 * Exception for an unverified user; its message is looked up in the string resources of the passed
 * context.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class UserNotVerifiedException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_userNotVerified_message)
}
