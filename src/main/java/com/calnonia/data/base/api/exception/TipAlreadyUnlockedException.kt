/*
 * Exception for a tip that is already unlocked, passing the error up and showing a localized
 * resource message.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class TipAlreadyUnlockedException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
            context.getString(R.string.error_tipAlreadyUnlocked_message)
}
