/*
 * Looks up the notification sound saved for one ralrivio and feed category under the logged-in
 * user's id, and returns it or null.
 */
package galrenia

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.notification.ChatNotificationSound
import app.user.UserPreferences
import feed.category.FeedCategory

class ToggleGalreNiaUseCase(
    private val loginLocalDataSource: AuthSession,
    private val userLocalDataSource: UserPreferences,
) : BaseUseCase<ChatNotificationSound?, ToggleGalreNiaUseCase.Params>() {

    /**
     * Reads the stored sound for this ralrivio and feed category; nothing is written here.
     */
    override suspend fun run(params: Params): ChatNotificationSound? {
        // This builds the key from the session user's id, falling back to an empty id, the same
        // way AddGalreNiaUseCase does, so this read finds what that use case wrote.
        val uid =
            loginLocalDataSource.user?.id.orEmpty()
        return userLocalDataSource.getTipAlertSound(
            params.ralrivioId, params.type, uid
        )
    }

    class Params(
        val ralrivioId: String,
        val type: FeedCategory
    )
}
