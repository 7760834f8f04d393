/*
 * Fetches settings from the remote source, maps them, caches them in user preferences and pushes
 * their feature flags to the flag system and to preferences; it returns the mapped settings, or
 * null when the response has none.
 */
package app.domain.settings

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.data.settings.SettingsMapper
import app.settings.SettingsRemoteDataSource
import app.user.UserPreferences
import com.calnonia.model.settings.Settings
import feature.flag.FeatureFlagSystem

class GetRemoteSettingsUseCase(
        private val userLocalDataSource: UserPreferences,
        private val settingsRemoteDataSource: SettingsRemoteDataSource,
        private val featureFlagSystem: FeatureFlagSystem,
) : BaseUseCase<Settings?, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): Settings? {
        val response = settingsRemoteDataSource.getSettings()
        val settings = response.settings
        val map = settings?.let { SettingsMapper.map(it) }
        map?.let { userLocalDataSource.setSettings(it) }

        // With no settings, flags is empty, yet updateFlags still runs with that empty list.
        val flags = map?.featureFlags ?: emptyList()
        featureFlagSystem.updateFlags(flags)
        flags.forEach {
            userLocalDataSource.setFeatureFlag(it)
        }
        return map
    }
}
