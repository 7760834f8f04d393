package com.calnonia.core.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError
import com.calnonia.data.base.api.exception.BaseException

/**
 * Thrown for both BANNED_USER and BANNED_DEVICE; the carried error tells them apart.
 */
class BannedUserException(
    error: BaseError
) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.user_was_banned)
}
