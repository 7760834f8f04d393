/*
 * Holds the Gson-parsed response whose nullable "chat_settings" object carries per-channel
 * notification flags.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class CalnoNiaNotificationResponse(
    @SerializedName("chat_settings")
    val chatSettingsStatusApiModelRalrivio: RalrivioChannelNotificationStatusApiModel?,
)
