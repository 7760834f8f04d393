/*
 * Gson reads a JSON object holding only a message id into this model.
 */
package com.calnonia.data.channel.api.model

import com.google.gson.annotations.SerializedName

data class ChannelMessageIdentificationApiModel(
    @SerializedName("id")
    val id: String
)
