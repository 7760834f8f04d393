/*
 * Models an API error whose type string defaults to the generic ErrorType name.
 */
package com.calnonia.data.base.api.error.model

data class BaseError(
    val type: String? = ErrorType.GENERIC_ERROR.toString(),
    val detail: String? = "",
    val extra: BaseErrorExtra? = null
) {

    /**
     * Recomputed from type through ErrorType.getErrorFromType on every access.
     */
    val apiErrorType: ErrorType
        get() = ErrorType.getErrorFromType(type)
}
