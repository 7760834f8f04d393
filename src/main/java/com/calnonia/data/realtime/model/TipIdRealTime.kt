package com.calnonia.data.realtime.model

import R8.c_2

/**
 * Holds only a tip id, which is non-null, so one is always present.
 */
data class TipIdRealTime(
    @field:c_2("id")
    val tipId: String
)
