/*
 * Converts channel notification settings between the domain and API models in both directions,
 * copying the same five flags.
 */
package mapper

import com.calnonia.data.spaces.api.model.ChannelNotificationStatusApiModel
import com.calnonia.model.spaces.ChannelNotificationStatus

object NotificationStatusMapper {
    fun ChannelNotificationStatus.toApiModel(): ChannelNotificationStatusApiModel {
        // Arguments are positional, so their order must match the constructor's parameter order,
        // or flags of the same type get swapped.
        return ChannelNotificationStatusApiModel(notifyMessages, notifyLive, notifyTipPremium,notifyFreeTip,notifyStreak)
    }

    /** toApiModel in the form the use cases call it: NotificationStatusMapper.toApiModel(status). */
    @JvmName("toApiModelOf")
    fun toApiModel(status: ChannelNotificationStatus): ChannelNotificationStatusApiModel = status.toApiModel()

    fun ChannelNotificationStatusApiModel.toNotificationStatus(): ChannelNotificationStatus {
        return ChannelNotificationStatus(notifyMessages,notifyLive,notifyTipPremium,notifyFreeTip,notifyStreak)
    }
}
