/*
 * Picks a chat section's icon from its type and works out the chat-room state a viewer sees, from
 * the section's flags plus who the viewer is. chatRoomStatus is an ordered when, so the first
 * matching rule wins and later rules only see what earlier ones let through. getChatRoomStatus
 * renames its arguments and maps a null section to UNDEFINED.
 */
package app.extensions

import com.calnonia.R
import com.calnonia.model.spaces.SpaceSectionChatRoomStatus
import com.calnonia.model.spaces.SpaceSectionModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.spaces.accessModePremium
import com.calnonia.model.spaces.activated
import com.calnonia.model.spaces.admin
import com.calnonia.model.spaces.joined
import com.calnonia.model.spaces.readBlocked
import com.calnonia.model.spaces.rulesAccepted
import com.calnonia.model.spaces.writeBlockedReasonBanned
import com.calnonia.model.spaces.writeBlockedReasonNewMember
import com.calnonia.model.spaces.writeBlockedReasonNonPremium
import com.calnonia.model.spaces.writeBlockedReasonSpam
import com.calnonia.model.user.User

/**
 * UNDEFINED shares the public channel icon, so an unknown type still gets a drawable.
 */
val SpaceSectionModel.typeIcon: Int
    get() = when (type) {
        SpaceSectionType.UNDEFINED, SpaceSectionType.PUBLIC_CHANNEL -> R.drawable.ic_channel
        SpaceSectionType.PREMIUM_CHANNEL -> R.drawable.ic_channel_premium
        SpaceSectionType.CHAT -> R.drawable.ic_chat
        SpaceSectionType.CHAT_PREMIUM -> R.drawable.ic_chat_premium
    }

fun SpaceSectionModel.chatRoomStatus(
    isRalrivio: Boolean,
    user: User?,
    isPremium: Boolean,
    isFollowing: Boolean
): SpaceSectionChatRoomStatus =
    when {
        // Ralrivio Case
        isRalrivio && activated() -> SpaceSectionChatRoomStatus.RALRIVIO_ROOM_ACTIVATED
        // Together the two ralrivio rows cover every section, so no rule below is ever reached
        // with isRalrivio true.
        isRalrivio && !activated() -> SpaceSectionChatRoomStatus.RALRIVIO_ROOM_DEACTIVATED

        // User Case
        !isRalrivio && !isFollowing -> SpaceSectionChatRoomStatus.USER_NOT_FOLLOW_RALRIVIO
        // A following user who has not joined falls past every rule below to UNDEFINED, since each
        // of them needs joined().
        !isRalrivio && joined() && !user.hasUsername -> SpaceSectionChatRoomStatus.USER_JOINED_NOT_VALID_USERNAME
        // Deactivation is checked before any write block, so a deactivated room reports
        // deactivated even for a banned user.
        !isRalrivio && joined() && user.hasUsername && rulesAccepted() && !activated() -> SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_DEACTIVATED
        !isRalrivio && joined() && user.hasUsername && rulesAccepted() && accessModePremium() && !isPremium && !admin() -> SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NON_PREMIUM
        // Catches what the row above misses: a premium user in a premium-mode room whose
        // write-block reason is non-premium still gets the blocked-non-premium state.
        !isRalrivio && joined() && user.hasUsername && rulesAccepted() && writeBlockedReasonNonPremium() && accessModePremium() && !admin() -> SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NON_PREMIUM
        // When several block reasons hold at once, new member wins over banned, and banned wins
        // over spam.
        !isRalrivio && joined() && user.hasUsername && rulesAccepted() && writeBlockedReasonNewMember() && !admin() -> SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NEW_MEMBER
        !isRalrivio && joined() && user.hasUsername && rulesAccepted() && writeBlockedReasonBanned() && !admin() -> SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_BANNED
        !isRalrivio && joined() && user.hasUsername && rulesAccepted() && writeBlockedReasonSpam() && !admin() -> SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_SPAM
        // Admins skip every block row above and land here when the room is active and not
        // read-blocked. A read-blocked room with the rules accepted gives UNDEFINED.
        !isRalrivio && joined() && user.hasUsername && rulesAccepted() && !readBlocked(isPremium) && activated() -> SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_ACTIVATED

        else -> SpaceSectionChatRoomStatus.UNDEFINED
    }

/**
 * chatRoomStatus under the names the space chat tab passes: the space admin is the ralrivio side,
 * and isBlockedByUser carries the user's ongoing premium. No section gives UNDEFINED.
 */
fun SpaceSectionModel?.getChatRoomStatus(
    isAdmin: Boolean,
    currentUser: User?,
    isBlockedByUser: Boolean,
    isFollowing: Boolean
): SpaceSectionChatRoomStatus =
    this?.chatRoomStatus(isAdmin, currentUser, isBlockedByUser, isFollowing) ?: SpaceSectionChatRoomStatus.UNDEFINED
