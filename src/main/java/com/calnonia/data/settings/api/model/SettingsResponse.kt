/*
 * Envelope around the settings object, which is null when absent.
 */
package com.calnonia.data.settings.api.model

data class SettingsResponse(
    val settings: SettingsApiModel?
)
