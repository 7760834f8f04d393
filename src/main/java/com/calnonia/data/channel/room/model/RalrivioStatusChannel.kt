/*
 * Carries a nullable id and code read from the _id and _code columns; only code has a default.
 */
package com.calnonia.data.channel.room.model

import androidx.room.ColumnInfo

const val ralrivioStatusPrefix = "ralrivio_status"

data class RalrivioStatusChannel(
    @ColumnInfo(name = "_id")
    val id: String?,
    @ColumnInfo(name = "_code")
    val code: String? = "",
)
