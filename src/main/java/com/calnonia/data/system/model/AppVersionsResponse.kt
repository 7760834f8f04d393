/*
 * Pairs two non-null version rule sets, one AppVersionApiModel each for ios and android.
 */
package com.calnonia.data.system.model

data class AppVersionsResponse(
    val ios: AppVersionApiModel,
    val android: AppVersionApiModel
)
