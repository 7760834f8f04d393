package com.calnonia.data.spaces.api.model.response

/**
 * status stays a raw String, so any value the server sends passes through unmapped.
 */
data class RalrivioChannelStatusResponse(
    val status: String
)
