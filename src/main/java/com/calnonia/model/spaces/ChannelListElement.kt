/*
 * Holds one channel list row: a SpaceModel with its last message, unread state, flags and owners,
 * plus helpers for display and sorting.
 */
package com.calnonia.model.spaces

import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.owners.OwnerModel
import java.util.Date

data class ChannelListElement(
    val id: String,
    val title: String,
    val avatarUrl: String?,
    val type: ChannelListElementType,
    val lastMessage: ChannelMessage?,
    val unreadCount: Int,
    val hasNewActivity: Boolean,
    val followed: Boolean,
    val userHasPremium: Boolean,
    val owned: Boolean,
    val silenced: Boolean,
    val pinned: Boolean,
    val owners: List<OwnerModel>,
    val spaceModel: SpaceModel,
) {

    fun iconVisible() = lastMessage?.iconVisible() ?: false

    fun isPremium() = userHasPremium

    fun isSilenced() = silenced

    /**
     * A channel with no last message sorts as the epoch, for example last in a newest-first
     * ordering.
     */
    fun sortedTime(): Date = lastMessage?.createdAt ?: Date(0)

}
