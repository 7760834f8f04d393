package mapper

import com.calnonia.data.spaces.api.model.ChannelNotificationStatusApiModel
import com.calnonia.model.spaces.ChannelNotificationStatus

object NotificationStatusMapper {
    /**
     * The arguments are positional, so they must follow the constructor order. Swapping two of
     * these Booleans would still compile.
     */
    fun ChannelNotificationStatus.toApiModel(): ChannelNotificationStatusApiModel {
        return ChannelNotificationStatusApiModel(notifyMessages, notifyLive, notifyTipPremium,notifyFreeTip,notifyStreak)
    }

    fun ChannelNotificationStatusApiModel.toNotificationStatus(): ChannelNotificationStatus {
        return ChannelNotificationStatus(notifyMessages,notifyLive,notifyTipPremium,notifyFreeTip,notifyStreak)
    }
}
