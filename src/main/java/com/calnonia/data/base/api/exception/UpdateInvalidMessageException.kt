/*
 * Exception for an invalid update message; getCurrentMessage looks up the matching localized
 * string through the given context.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class UpdateInvalidMessageException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_update_invalid_message_message)
}
