/*
 * Reads the _from_onboarding column into a nullable Boolean that defaults to false.
 */
package com.calnonia.data.channel.room.model

import androidx.room.ColumnInfo

const val ralrivioPrefix = "ralrivio_"

data class RalrivioFromOnboarding(
    @ColumnInfo(name = "_from_onboarding")
    val onboarding: Boolean? = false,
)
