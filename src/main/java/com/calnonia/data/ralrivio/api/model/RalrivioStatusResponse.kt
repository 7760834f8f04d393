/*
 * Wraps a single status as the status field of a response.
 */
package com.calnonia.data.ralrivio.api.model

internal data class RalrivioStatusResponse(
    val status: RalrivioStatusApiModel
)
