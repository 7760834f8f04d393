/*
 * Flattens spaces into channel-list rows and maps a space to a ranked entry. Each space yields a
 * base row, and that row is then copied per channel section with section-specific values.
 * Ownership and premium checks depend on the currently logged user, read during the conversion.
 */
package com.calnonia.model.spaces

import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.LoggedUser

/**
 * The pinned callback is asked per row id: the space id for challenge spaces and the section id
 * otherwise. By default nothing is pinned.
 */
fun List<SpaceModel>.toChannels(pinned: (id: String) -> Boolean = { false }): List<ChannelListElement> {
    return mutableListOf<ChannelListElement>().apply {
        this@toChannels.forEach {
            // A null premium flag counts as not premium.
            val ownerFree = if (it.userHasPremium != null) (it.userHasPremium == true) else false
            val contains = it.owners.any { owner -> owner.ownerId == LoggedUser.loggedUser?.id }
            // The space counts as mine when the logged user is one of its owners or when the space
            // id equals that user's id.
            val isMine = if (!contains) it.id == LoggedUser.loggedUser?.id else true
            val commonChatRoom = ChannelListElement(
                id = it.id,
                title = it.name,
                avatarUrl = it.avatarUrl,
                type = ChannelListElementType.FREE,
                lastMessage = it.lastMessage,
                unreadCount = 0,
                hasNewActivity = it.hasNewActivity,
                followed = it.followed,
                userHasPremium = ownerFree,
                owned = isMine,
                silenced = it.isSilenced(),
                pinned = false,
                owners = it.owners,
                spaceModel = it
            )
            // A challenge space becomes exactly one SPECIAL row, using the public channel's unread
            // count, whatever sections it has.
            if (it.isChallenge) {
                add(
                    commonChatRoom.copy(
                        type = ChannelListElementType.SPECIAL,
                        unreadCount = it.getUnreadCountForSection(SpaceSectionType.PUBLIC_CHANNEL),
                        pinned = pinned(it.id)
                    )
                )
            } else {
                // Null sections are treated as empty, so the space adds no rows.
                val sections = it.sections ?: emptyList()
                val filter = sections.filter { section -> section.isChannel() }
                // Premium sections are only listed for the owner or for users with premium
                val filteredSections = filter.filter { section ->
                    if (!isMine) {
                        if (section.isPremium()) {
                            // This evaluates to ownerFree: for a non-owner, a premium section is
                            // kept only when the space's premium flag was true.
                            ownerFree && section.isPremium()
                        } else true
                    } else true
                }
                // Each kept section overrides the base row's id, type, last message, unread count
                // and pin state; the other fields stay those of the space.
                addAll(filteredSections.map { section ->
                    commonChatRoom.copy(
                        id = section.id,
                        type = section.toChannelType(),
                        lastMessage = section.lastMessage,
                        unreadCount = it.getUnreadCountForSection(section.type),
                        pinned = pinned(section.id)
                    )
                })
            }
        }
    }
}

/**
 * Only id, name and avatar carry over to the ranked entry.
 */
fun SpaceModel.mapToRalrivio(): RankedRalrivio {
    return RankedRalrivio(
        id = this.id,
        name = this.name,
        avatarUrl = this.avatarUrl
    )
}
