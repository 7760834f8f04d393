/*
 * Reports connection trouble. By default it carries a GENERIC_ERROR BaseError with a fixed Spanish
 * detail, but it shows the connection-problem string resource.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.R
import com.calnonia.data.base.api.error.model.BaseError
import com.calnonia.data.base.api.error.model.ErrorType

class ConnectionProblemsException constructor(
    error: BaseError = BaseError(ErrorType.GENERIC_ERROR.name, "No tienes conexión a Internet!")
) : BaseException(error) {
    override fun getCurrentMessage(context: Context): String =
        context.getString(R.string.error_connection_problem_message)
}
