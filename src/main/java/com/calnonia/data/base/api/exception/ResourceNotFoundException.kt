/*
 * Carries a required BaseError for a missing resource. The user-facing message is the
 * resource-not-found string from the Context.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class ResourceNotFoundException(
    error: BaseError
) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_resourceNotFound_message)
}
