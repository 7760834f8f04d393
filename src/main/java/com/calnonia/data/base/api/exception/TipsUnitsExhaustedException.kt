/*
 * Exception for exhausted tip units, forwarding the error to BaseException and returning a
 * localized message from resources.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class TipsUnitsExhaustedException(error: BaseError) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_tip_units_exhausted_message)
}
