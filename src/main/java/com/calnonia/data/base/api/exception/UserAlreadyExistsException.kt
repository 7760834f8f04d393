/*
 * Exception for an existing user; the message is fetched from string resources each time
 * getCurrentMessage is called.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class UserAlreadyExistsException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_userAlreadyExists_message)
}
