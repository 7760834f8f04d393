/*
 * Gson-mapped feature flag entry: a name paired with whether it is enabled.
 */
package com.calnonia.data.settings.api.model

import com.google.gson.annotations.SerializedName

data class FeatureFlagApiModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("enabled")
    val enabled: Boolean
)
