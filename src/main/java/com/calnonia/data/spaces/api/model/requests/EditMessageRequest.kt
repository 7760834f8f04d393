/*
 * Holds one required data string, the only field of this request body.
 */
package com.calnonia.data.spaces.api.model.requests

data class EditMessageRequest(
    val data: String
)
