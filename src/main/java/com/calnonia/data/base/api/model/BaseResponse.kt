/*
 * Response body model that holds only the error the API returned.
 */
package com.calnonia.data.base.api.model

import com.calnonia.data.base.api.error.model.BaseError

data class BaseResponse(
    val error: BaseError
)
