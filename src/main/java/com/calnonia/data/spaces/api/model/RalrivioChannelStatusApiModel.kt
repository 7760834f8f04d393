/*
 * Holds a Ralrivio channel status as a plain id and code pair.
 */
package com.calnonia.data.spaces.api.model

data class RalrivioChannelStatusApiModel(
    val id: String,
    val code: String,
)
