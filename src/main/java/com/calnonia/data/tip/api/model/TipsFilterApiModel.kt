/*
 * Describes one tips filter option read by Gson: type, label text, value, icon and colours,
 * including a separate background colour for the focused state; every field is nullable.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName

data class TipsFilterApiModel(
        val type: String?,
        val text: String?,

        @SerializedName("icon_url")
        val iconUrl: String?,

        @SerializedName("background_color")
        val backgroundColor: String?,

        @SerializedName("focused_background_color")
        val focusedBgColor: String?,

        @SerializedName("text_color")
        val textColor: String?,

        @SerializedName("value")
        val value: String?
)
