/*
 * Exception for a taken username, forwarding the error up and returning a localized message from
 * string resources.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class UserUsernameAlreadyExistException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
            context.getString(R.string.error_user_username_already_exist_message)
}
