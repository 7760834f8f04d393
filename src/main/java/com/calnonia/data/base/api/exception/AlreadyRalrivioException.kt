package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError
import com.calnonia.data.base.api.error.model.ErrorType

/**
 * Default error carries the ALREADY_RALRIVIO name, so it can be thrown without a server response.
 */
class AlreadyRalrivioException constructor(
    error: BaseError = BaseError(ErrorType.ALREADY_RALRIVIO.name, "¡Se ha producido un error")
) : BaseException(error) {
    /**
     * Shown text comes from resources, not from the error detail.
     */
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_alreadyRalrivio_message)
}
