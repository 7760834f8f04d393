package config

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.user.UserPreferences
import com.calnonia.model.Settings
import com.calnonia.model.user.LoggedUser

/**
 * The stored app settings in the settings screen's form: the WhatsApp links and contact email, and
 * the logged ralrivio's dashboard link. No server request is made; with nothing stored the links
 * are null.
 */
class GetLocalSettingsUseCase(
    private val userLocalDataSource: UserPreferences
) : BaseUseCase<Settings, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams): Settings {
        val stored = userLocalDataSource.getSettings()
        return Settings(
            whatsAppUsersUrl = stored?.whatsAppUsersUrl,
            whatsAppTipstersUrl = stored?.whatsAppTipstersUrl,
            contactEmail = stored?.contactEmail,
            ralrivioDashboardUrl = LoggedUser.loggedUser?.ralrivioLinks?.dashboardUrl
        )
    }
}
