/*
 * Exception for the cannot-purchase-coins case, with its message read from string resources.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError
import com.calnonia.data.base.api.error.model.ErrorType

class RalrivioCannotPurchaseCoinsException(
    error: BaseError = BaseError(ErrorType.RALRIVIO_CANNOT_PURCHASE_COINS.name)
) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_ralrivioCannotPurchaseCoins_message)
}
