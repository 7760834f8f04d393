package app.data.settings

import com.calnonia.data.settings.api.model.SettingsApiModel
import com.calnonia.model.settings.FeatureFlag
import com.calnonia.model.settings.Settings

object SettingsMapper {

    @JvmStatic
    fun map(model: SettingsApiModel): Settings {
        // Lists the server omits become empty lists.
        return Settings(
            whatsAppUsersUrl = model.whatsAppUsersUrl,
            whatsAppTipstersUrl = model.whatsAppTipstersUrl,
            contactEmail = model.contactEmail,
            ssoDomains = model.ssoDomains ?: emptyList(),
            featureFlags = model.featureFlags?.map { FeatureFlag(it.name, it.enabled) } ?: emptyList(),
            excludedDomains = model.excludedDomains ?: emptyList()
        )
    }
}
