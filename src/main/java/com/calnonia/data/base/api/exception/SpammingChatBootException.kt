/*
 * Carries a required BaseError for chat spamming, and also turns the error's extra.blockedUntil
 * into a Date through DateUtils.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError
import java.util.Date
import com.calnonia.util.DateUtils

class SpammingChatBootException(
    error: BaseError
) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_spamming_chat_message)

    /**
     * With no extra, null is passed to DateUtils.toDate.
     */
    fun getBlockedUntilDate(): Date = DateUtils.toDate(error.extra?.blockedUntil)
}
