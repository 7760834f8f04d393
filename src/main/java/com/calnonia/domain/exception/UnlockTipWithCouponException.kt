package com.calnonia.domain.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.error.model.BaseError

/**
 * An error for when the user uses a coupon to unlock the tip.
 */
class UnlockTipWithCouponException(baseError: BaseError = BaseError()) : BaseException(baseError) {

    /**
     * Wraps a plain detail text in a BaseError. The message shown ignores that detail.
     */
    constructor(detail: String) : this(BaseError(detail = detail))

    override fun getCurrentMessage(context: Context): String {
        return context.getString(R.string.login_via_facebook_cancel_error)
    }
}
