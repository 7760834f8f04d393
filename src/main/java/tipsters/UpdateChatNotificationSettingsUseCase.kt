package tipsters

import app.common.resultkit.BaseUseCase
import app.domain.spaces.UpdateSpacesNotificationSettingsUseCase
import com.calnonia.model.chat.ChannelNotificationStatus
import com.calnonia.model.spaces.ChannelNotificationStatus as SpaceNotificationStatus

/**
 * Saves a channel's notification flags through the space's notification settings: messages stay
 * on while any message kind is on, the live, premium and free tip flags follow the tip flag and
 * the streak flag follows the finished tip flag.
 */
class UpdateChatNotificationSettingsUseCase(
    private val updateSpacesNotificationSettingsUseCase: UpdateSpacesNotificationSettingsUseCase,
) : BaseUseCase<Unit, UpdateChatNotificationSettingsUseCase.UpdateChatNotificationParams>() {

    override suspend fun run(params: UpdateChatNotificationParams) {
        val settings = params.settings
        val notifications = SpaceNotificationStatus(
            notifyMessages = settings.notifyText || settings.notifyImage || settings.notifyVideo ||
                settings.notifyAudio || settings.notifyPoll,
            notifyLive = settings.notifyTip,
            notifyTipPremium = settings.notifyTip,
            notifyFreeTip = settings.notifyTip,
            notifyStreak = settings.notifyTipFinished,
        )
        updateSpacesNotificationSettingsUseCase.run(
            UpdateSpacesNotificationSettingsUseCase.UpdateSpacesNotificationSettingsParams(
                ralrivioId = params.ralrivioId,
                notifications = notifications,
            )
        )
    }

    class UpdateChatNotificationParams(
        val ralrivioId: String,
        val settings: ChannelNotificationStatus,
    )
}
