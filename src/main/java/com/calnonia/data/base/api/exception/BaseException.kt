/*
 * Root API exception: it keeps the BaseError, passes its detail as the exception message, and
 * requires a Context-based user message.
 */
package com.calnonia.data.base.api.exception

import android.content.Context
import com.calnonia.data.base.api.error.model.BaseError

abstract class BaseException constructor(val error: BaseError): Exception(error.detail) {

   abstract fun getCurrentMessage(context: Context): String
}
