/*
 * Shares ConnectionProblemsException's default GENERIC_ERROR BaseError and Spanish detail, so with
 * defaults the two differ only in type and in the string resource returned.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError
import com.calnonia.data.base.api.error.model.ErrorType

class InternetNotReachableException constructor(
    error: BaseError = BaseError(ErrorType.GENERIC_ERROR.name, "No tienes conexión a Internet!")
) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_no_internet)
}
