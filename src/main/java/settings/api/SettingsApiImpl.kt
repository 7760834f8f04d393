/*
 * Implements SettingsApi by handing each unexecuted Retrofit Call from SettingsService to the
 * inherited executeCall, and each method returns that result unchanged.
 */
package settings.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException

class SettingsApiImpl(
    private val service: SettingsService,
) : SettingsApi, BaseApi() {

    @Throws(BaseException::class)
    override suspend fun getSettings() = executeCall { service.fetchSettings() }

    @Throws(BaseException::class)
    override suspend fun getIntercom() = executeCall { service.fetchIntercom() }
}
