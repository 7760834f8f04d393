/*
 * Exception for an already-purchased tip; it hands the error to BaseException and reads its
 * message from resources.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class TipAlreadyPurchasedException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_tipAlreadyPurchased_message)
}
