package channellist

import com.calnonia.model.chat.Channel
import com.calnonia.model.spaces.SpaceModel

/**
 * A stored space as a channel of the channel list (the fields channelquery.GetLocalChannelByIdUseCase
 * maps, plus the last message, the unread count of all its sections and the status code).
 */
fun SpaceModel.toChannel(): Channel = Channel(
    id = id,
    name = name,
    alias = alias,
    avatarUrl = avatarUrl,
    statusId = statusId,
    statusUpdatedAt = statusUpdatedAt,
    followersCount = followersCount,
    unreadMessagesCount = sections?.sumOf { it.unreadMessagesCount } ?: 0,
    lastMessage = lastMessage,
    followed = followed,
    hasPremium = userHasPremium == true,
    shareUrl = shareLinks?.userShareSpaceUrl,
    statusCode = statusCode,
)
