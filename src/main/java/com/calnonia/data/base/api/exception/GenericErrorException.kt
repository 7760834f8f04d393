/*
 * Fallback API exception: its BaseError defaults to BaseError(), and the user message is always
 * the generic_error string resource.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class GenericErrorException(baseError: BaseError = BaseError()): BaseException(baseError) {
    override fun getCurrentMessage(context: Context): String {
        return context.getString(R.string.generic_error)
    }
}
