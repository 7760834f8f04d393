package app.settings

import com.calnonia.data.settings.api.model.SettingsResponse
import settings.api.SettingsApi

class SettingsRemoteDataSourceImpl(private val api: SettingsApi) : SettingsRemoteDataSource {

    override suspend fun getSettings(): SettingsResponse = api.getSettings()

    // The hash Intercom needs to verify the user is the digest of the response.
    override suspend fun getIntercomHash(): String = api.getIntercom().digest
}
