/*
 * Maps the tip-already-started error to an exception whose message is a localized string from the
 * given context.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class TipAlreadyStartedException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_tipAlreadyStarted_message)
}
