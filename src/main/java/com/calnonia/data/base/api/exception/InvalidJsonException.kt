/*
 * Carries a required BaseError for malformed JSON, and returns the invalid-JSON string resource as
 * the user message.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class InvalidJsonException(
    error: BaseError
) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_invalidJson_message)
}
