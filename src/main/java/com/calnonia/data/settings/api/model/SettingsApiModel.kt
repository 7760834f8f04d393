/*
 * Gson fills these fields from a settings JSON object using the snake_case keys below, and every
 * field is nullable.
 */
package com.calnonia.data.settings.api.model

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the payload leaves its field null, so each list may be null or empty and
 * callers must handle both.
 */
data class SettingsApiModel(
    @SerializedName("whatsapp_users_url")
    val whatsAppUsersUrl: String?,
    @SerializedName("whatsapp_tipsters_url")
    val whatsAppTipstersUrl: String?,
    @SerializedName("contact_email")
    val contactEmail: String?,
    @SerializedName("sso_domains")
    val ssoDomains: List<String>?,
    @SerializedName("feature_flags")
    val featureFlags: List<FeatureFlagApiModel>?,
    @SerializedName("excluded_domains")
    val excludedDomains: List<String>?
)
