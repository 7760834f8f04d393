/*
 * Device registration payload for Gson; id, type and token default to empty strings, platform to
 * ANDROID, all mutable.
 */
package com.calnonia.data.user.model

import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequest(
        @SerializedName("device_id")
        var deviceId: String? = "",
        @SerializedName("device_type")
        var deviceType: String? = "",
        @SerializedName("token")
        var token: String? = "",
        @SerializedName("platform")
        var platform: String? = "ANDROID"
)
