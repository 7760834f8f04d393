/*
 * Copies the five notification flags between the channel model and its embedded entity by
 * position, in the same order both ways, so reordering either constructor's parameters would swap
 * flags without any error.
 */
package app.spaces.mapping

import com.calnonia.data.spaces.room.model.SpacesNotificationStatusEmbeddedEntity
import com.calnonia.model.spaces.ChannelNotificationStatus

internal fun SpacesNotificationStatusEmbeddedEntity.toModel(): ChannelNotificationStatus {
    return ChannelNotificationStatus(
        notifyMessages,
        notifyLive,
        notifyTipPremium,
        notifyFreeTip,
        notifyStreak
    )
}

internal fun ChannelNotificationStatus.toEntity(): SpacesNotificationStatusEmbeddedEntity {
    return SpacesNotificationStatusEmbeddedEntity(
        notifyMessages,
        notifyLive,
        notifyTipPremium,
        notifyFreeTip,
        notifyStreak
    )
}
