/*
 * Gson request body that wraps a list of events under the "events" key.
 */
package com.calnonia.data.analytics.model

import com.google.gson.annotations.SerializedName

data class CustomEventApiModelRequest(
    @SerializedName("events")
    val events: List<CustomEventApiModel>
)
