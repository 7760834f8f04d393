/*
 * Carries a required BaseError for a subscription that was already bought. getCurrentMessage
 * returns the subscription-already-purchased string resource from the Context.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class SubscriptionAlreadyPurchasedException(
    error: BaseError
) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_subscriptionAlreadyPurchased_message)
}
