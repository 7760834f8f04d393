/*
 * Carries a required BaseError for an invalid multipart request. The user message is the
 * invalid-multipart string resource from the Context.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class InvalidMultiPartException(
    error: BaseError
) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_invalidMultipart_message)
}
