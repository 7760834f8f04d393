/*
 * Exception raised when a tip is not owned; its displayed message is resolved from the context's
 * string resources.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class TipNotOwnedException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_tipNotOwned_message)
}
