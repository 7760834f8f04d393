package com.calnonia.data.analytics.model

import R8.c_2

/**
 * Batches several events per request; the type also permits an empty list.
 */
data class CustomEventApiModelRequest(
    @c_2("events")
    val events: List<CustomEventApiModel>
)
