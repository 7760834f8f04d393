/*
 * Turns a cannot-delete-username error into an exception whose user-facing message comes from the
 * app's localized string resources.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class RalrivioCannotDeleteUsernameException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_ralrivio_cannot_delete_username_message)
}
