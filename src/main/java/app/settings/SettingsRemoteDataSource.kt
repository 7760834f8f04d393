/*
 * Suspending contract for fetching account settings and the Intercom verification hash remotely.
 */
package app.settings

import com.calnonia.data.settings.api.model.SettingsResponse

interface SettingsRemoteDataSource {
    suspend fun getSettings(): SettingsResponse

    suspend fun getIntercomHash(): String
}
