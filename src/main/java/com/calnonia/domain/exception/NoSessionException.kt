/*
 * BaseException for a missing session; unlike its siblings it takes only a BaseError, defaulting
 * to BaseError().
 */
package com.calnonia.domain.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.error.model.BaseError

/**
 * An error for when there is no session.
 */
class NoSessionException(baseError: BaseError = BaseError()) : BaseException(baseError) {

    /**
     * The text comes from login_via_facebook_cancel_error, whatever the BaseError holds.
     */
    override fun getCurrentMessage(context: Context): String {
        return context.getString(R.string.login_via_facebook_cancel_error)
    }
}
