/*
 * Maps an app-down condition to the generic_error string. Its BaseError defaults to BaseError()
 * when none is given.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class AppDownException(baseError: BaseError = BaseError()): BaseException(baseError) {
    override fun getCurrentMessage(context: Context): String = context.getString(R.string.generic_error)
}
