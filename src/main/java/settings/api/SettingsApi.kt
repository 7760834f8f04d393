/*
 * Declares suspending fetches for app settings and Intercom identifications, each of which may
 * throw BaseException rather than return a failure value.
 */
package settings.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.settings.api.model.IntercomResponse
import com.calnonia.data.settings.api.model.SettingsResponse

interface SettingsApi {

    @Throws(BaseException::class)
    suspend fun getSettings(): SettingsResponse

    @Throws(BaseException::class)
    suspend fun getIntercom(): IntercomResponse
}
