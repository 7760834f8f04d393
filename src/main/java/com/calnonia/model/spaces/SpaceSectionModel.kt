/*
 * Describes one section of a space and derives permission and type checks from it. Every check is
 * an extension on a nullable receiver, so a missing section still gets an answer, usually false.
 * Role checks go through the member status. Read blocking and message visibility combine access
 * mode, the member's premium status and admin rights.
 */
package com.calnonia.model.spaces

import android.os.Parcelable
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.chat_room.ChatRoomMemberStatus
import com.calnonia.model.message.ChannelMessage
import kotlinx.parcelize.Parcelize
import com.calnonia.model.chat_room.ChatRoomMemberStatusBlockedReason
import com.calnonia.model.chat_room.ChatRoomMemberStatusReadWriteStatus
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole

@Parcelize
data class SpaceSectionModel(
    val id: String,
    val title: String,
    val iconUrl: String,
    val sectionType: String,
    val lastMessage: ChannelMessage?,
    val lastReadMessageId: String?,
    val unreadMessagesCount: Int,
    val hasInPromotionPlans : Boolean,
    val chatRoomIsActive: Boolean,
    val chatRoomAccessMode : ChatRoomAccessMode,
    val chatRoomMemberStatus: ChatRoomMemberStatus?,
    val chatRoomRules : String?
) : Parcelable {
    /**
     * Computed from the raw sectionType string on each access.
     */
    val type get() = SpaceSectionType.getFromName(sectionType)
}

/**
 * Without a member status, each role check returns false.
 */
fun SpaceSectionModel?.owner() = this?.chatRoomMemberStatus?.let { ChatRoomMemberStatusRole.owner(it.role) } ?: false

fun SpaceSectionModel?.admin() = this?.chatRoomMemberStatus?.let { ChatRoomMemberStatusRole.admin(it.role) } ?: false

fun SpaceSectionModel?.moderator() = this?.chatRoomMemberStatus?.let { ChatRoomMemberStatusRole.moderator(it.role) } ?: false

fun SpaceSectionModel?.joined() = this?.chatRoomMemberStatus?.let { ChatRoomMemberStatusRole.joined(it.role) } ?: false

/**
 * Example: a PREMIUM-access section, a caller passing premium = false, a member status present and
 * no admin role gives true.
 */
fun SpaceSectionModel?.readBlocked(premium: Boolean = false): Boolean {
    // Read can be blocked only when a member status exists, so a premium-access section with no
    // status is never blocked.
    val blockedReadFromParams = this != null && this.chatRoomMemberStatus != null
    val readBlocked = this?.chatRoomMemberStatus?.read?.value == ChatRoomMemberStatusReadWriteStatus.BLOCKED
    val canSeeChatRoomPremium = this.accessModePremium() && !premium

    // Admins are never read-blocked, even when their status says BLOCKED.
    if (blockedReadFromParams && (readBlocked || canSeeChatRoomPremium) && !(this?.admin() ?: false)) {
        return true
    }
    return false
}

fun SpaceSectionModel?.writeBlocked() =
    this?.chatRoomMemberStatus?.write?.value == ChatRoomMemberStatusReadWriteStatus.BLOCKED

/**
 * These reason checks look only at the write status, not at whether write is actually blocked.
 */
fun SpaceSectionModel?.writeBlockedReasonBanned() =
    this?.chatRoomMemberStatus?.write?.blockedReason == ChatRoomMemberStatusBlockedReason.BANNED

fun SpaceSectionModel?.writeBlockedReasonNewMember() =
    this?.chatRoomMemberStatus?.write?.blockedReason == ChatRoomMemberStatusBlockedReason.NEW_MEMBER

fun SpaceSectionModel?.writeBlockedReasonNonPremium() =
    this?.chatRoomMemberStatus?.write?.blockedReason == ChatRoomMemberStatusBlockedReason.NON_PREMIUM

fun SpaceSectionModel?.writeBlockedReasonSpam() =
    this?.chatRoomMemberStatus?.write?.blockedReason == ChatRoomMemberStatusBlockedReason.SPAM

fun SpaceSectionModel?.writeBlockedUntil() =
    this?.chatRoomMemberStatus?.write?.blockedUntil

/**
 * Chat and channel are disjoint groups, each covering a free and a premium type.
 */
fun SpaceSectionModel?.isChat() = this?.type == SpaceSectionType.CHAT || this?.type == SpaceSectionType.CHAT_PREMIUM

fun SpaceSectionModel?.isChannel() =
    this?.type == SpaceSectionType.PUBLIC_CHANNEL || this?.type == SpaceSectionType.PREMIUM_CHANNEL

/**
 * Every type other than PREMIUM_CHANNEL, including chats and a null section, maps to FREE.
 */
fun SpaceSectionModel?.toChannelType() =
    if (this?.type == SpaceSectionType.PREMIUM_CHANNEL) {
        ChannelListElementType.PREMIUM
    } else {
        ChannelListElementType.FREE
    }

/**
 * Unlike toChannelType, this also counts CHAT_PREMIUM as premium.
 */
fun SpaceSectionModel?.isPremium() =
    this?.type == SpaceSectionType.PREMIUM_CHANNEL || this?.type == SpaceSectionType.CHAT_PREMIUM

/**
 * For a null section, activated and deactivated are both false.
 */
fun SpaceSectionModel?.activated() = this != null && this.chatRoomIsActive

fun SpaceSectionModel?.deactivated() = this != null && !this.chatRoomIsActive

fun SpaceSectionModel?.accessModePremium() =
    this != null && this.chatRoomAccessMode == ChatRoomAccessMode.PREMIUM

fun SpaceSectionModel?.accessModePublic() =
    this != null && this.chatRoomAccessMode == ChatRoomAccessMode.PUBLIC

fun SpaceSectionModel?.rulesAccepted() = this?.chatRoomMemberStatus?.rulesAccepted ?: false

/**
 * A null section falls back to an empty id.
 */
fun SpaceSectionModel?.identifier() = this?.id ?: ""

/**
 * Messages show when any condition holds. For a null section, only userIsPremium can make this
 * true. Example: a public section shows messages to everyone, and a premium-access one needs
 * chatRoomMemberIsPremium or userIsPremium.
 */
fun SpaceSectionModel?.shouldShowMessages(
    userIsPremium: Boolean,
    chatRoomMemberIsPremium: Boolean
) = (accessModePremium() && chatRoomMemberIsPremium)
        || accessModePublic()
        || userIsPremium
        || admin()

/**
 * Maps the role to a fixed analytics label. MEMBER is reported as USER, and a missing status or
 * any unlisted role as NOT_JOINED.
 */
fun SpaceSectionModel?.getRoleForBi() = when (this?.chatRoomMemberStatus?.role) {
    ChatRoomMemberStatusRole.OWNER -> "OWNER"
    ChatRoomMemberStatusRole.ADMIN -> "ADMIN"
    ChatRoomMemberStatusRole.MODERATOR -> "MODERATOR"
    ChatRoomMemberStatusRole.MEMBER -> "USER"
    else -> "NOT_JOINED"
}
