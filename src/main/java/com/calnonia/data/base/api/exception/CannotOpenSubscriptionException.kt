/*
 * Carries a required BaseError when a subscription cannot be opened. The user message is the
 * matching string resource from the Context.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class CannotOpenSubscriptionException(
    error: BaseError
) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_cannotOpenSubscription_message)
}
