/*
 * Exception for a user that was already deleted, carrying the error and resolving a localized
 * message on demand.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class UserAlreadyDeletedException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_userAlreadyDeleted_message)
}
