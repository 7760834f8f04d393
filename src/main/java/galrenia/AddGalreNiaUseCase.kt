/*
 * Saves a chosen notification sound for one ralrivio and feed category under the logged-in user's
 * id, then reads it back, so the caller gets what the preferences now hold rather than simply the
 * input. Each write carries a new random alphanumeric token.
 */
package galrenia

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.notification.ChatNotificationSound
import app.tip.status.randomAlphanumeric
import app.user.UserPreferences
import feed.category.FeedCategory

class AddGalreNiaUseCase(
    private val loginLocalDataSource: AuthSession,
    private val userLocalDataSource: UserPreferences,
) : BaseUseCase<ChatNotificationSound?, AddGalreNiaUseCase.Params>() {

    override suspend fun run(params: Params): ChatNotificationSound? {
        // With no logged-in user, the id becomes an empty string, and both the write and the read
        // use that same key.
        val uid = loginLocalDataSource.user?.id.orEmpty()
        val syncToken = randomAlphanumeric()

        userLocalDataSource.setTipAlertSound(
            params.sound, params.ralrivioId, params.type, uid, syncToken
        )

        // The result may be null, as the use case's result type allows.
        return userLocalDataSource.getTipAlertSound(
            params.ralrivioId, params.type, uid
        )
    }

    class Params(
        val sound: ChatNotificationSound,
        val ralrivioId: String,
        val type: FeedCategory
    )
}
