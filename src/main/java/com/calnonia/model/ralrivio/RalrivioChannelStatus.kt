package com.calnonia.model.ralrivio

/**
 * Unlike RalrivioStatus, this is not Parcelable and cannot be parceled.
 */
data class RalrivioChannelStatus(
    val id: String,
    val code: String
)
