/*
 * Carries a required BaseError for rejected credentials. getCurrentMessage builds the user text
 * from the invalid-credentials string resource.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError

class InvalidCredentialsException(baseError: BaseError): BaseException(baseError) {
    override fun getCurrentMessage(context: Context): String {
        return context.getString(R.string.error_invalidCredentials_message)
    }
}
