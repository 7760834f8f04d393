/*
 * Holds a channel status id and code, both non-null strings.
 */
package com.calnonia.data.ralrivio.room.model

data class RalrivioChannelStatusEntity(
    val id: String,
    val code: String
)
