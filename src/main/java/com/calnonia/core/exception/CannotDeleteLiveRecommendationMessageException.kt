package com.calnonia.core.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError
import com.calnonia.data.base.api.exception.BaseException

/**
 * A BaseError is required here; the shown text is the one for an undeletable tip message.
 */
class CannotDeleteLiveRecommendationMessageException(
    error: BaseError
) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_cannotDeleteTipMessage_message)
}
