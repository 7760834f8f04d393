/*
 * Wraps a single message id, read by Gson from the JSON key "id".
 */
package com.calnonia.data.spaces.api.model

import com.google.gson.annotations.SerializedName

data class ChannelMessageIdentificationApiModel(
    @SerializedName("id") val id: String,
)
