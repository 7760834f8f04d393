/*
 * Carries a required BaseError for a server-side failure, and shows the internal-error string
 * resource as its message.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class ServerErrorException(baseError: BaseError): BaseException(baseError) {
    override fun getCurrentMessage(context: Context): String {
        return context.getString(R.string.error_internalError_message)
    }
}
