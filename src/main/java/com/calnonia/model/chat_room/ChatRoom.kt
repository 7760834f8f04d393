/*
 * Models a chat room together with the current user's membership, and works out from a possibly
 * null room what that user may see and do. Small predicates read the role, rules acceptance, read
 * and write block state and activation dates. getStatus, getStatusForBi and getContentForBi
 * combine those predicates in ordered checks, and the first matching branch decides. getStatus and
 * getStatusForBi use the same branch order: the first returns a ChatRoomStatus and the second an
 * analytics label. A null room is accepted everywhere, and the single-fact predicates then answer
 * false or null.
 */
package com.calnonia.model.chat_room

import java.util.Date
import com.calnonia.model.user.User
import app.extensions.hasUsername

/**
 * memberStatus carries the role, rules acceptance, read and write block states and last visit that
 * the extension functions below read. When it is null, each of them treats the user as not joined.
 */
data class ChatRoom(
    val id: String,
    val type: ChatRoomType,
    val ownerId: String?,
    val accessMode: ChatRoomAccessMode,
    val name: String,
    val imageUrl: String?,
    val membersCount: Int,
    val membersOnlineCount: Int,
    val ralrivioOnline: Boolean,
    val active: Boolean,
    val lastActivityAt: Date?,
    val rules: String?,
    val moderatorIds: List<String>,

    val memberStatus: ChatRoomMemberStatus?,

    val createdAt: Date?,

    val updatedAt: Date?,
    val activatedAt: Date?,
    val deactivatedAt: Date?,
)

/**
 * Checks run in order and the first match wins, so later branches assume earlier ones failed. A
 * null room without full access yields USER_NOT_JOINED. With full access it yields
 * RALRIVIO_ROOM_DEACTIVATED_FIRST_ACTIVATION_NOT, since shouldShowFirstActivation needs a room.
 */
fun ChatRoom?.getStatus(
    hasFullAccess: Boolean = false,
    user: User? = null,
    hasPremiumAccess: Boolean
): ChatRoomStatus {
    /**
     * The checks up to this point's third branch cover every case where hasFullAccess is true:
     * first an activated room, then a non-activated room split by shouldShowFirstActivation. So
     * the !hasFullAccess checks further down always hold when they are reached.
     */
    if (hasFullAccess == true && activated())
        return ChatRoomStatus.RALRIVIO_ROOM_ACTIVATED

    if (hasFullAccess == true && !activated() && shouldShowFirstActivation())
        return ChatRoomStatus.RALRIVIO_ROOM_DEACTIVATED_FIRST_ACTIVATION

    if (hasFullAccess == true && !activated() && !shouldShowFirstActivation())
        return ChatRoomStatus.RALRIVIO_ROOM_DEACTIVATED_FIRST_ACTIVATION_NOT

    /**
     * This branch must come before the plain not-joined check, which would otherwise report a
     * premium-room visitor without premium access as USER_NOT_JOINED.
     */
    if (accessModePremium() && !admin() && !hasFullAccess && !joined() && !hasPremiumAccess)
        return ChatRoomStatus.USER_NOT_JOINED_NOT_PREMIUM

    if (!joined() && !hasFullAccess)
        return ChatRoomStatus.USER_NOT_JOINED

    if (joined() && !user.hasUsername && !hasFullAccess)
        return ChatRoomStatus.USER_JOINED_NOT_VALID_USERNAME

    if (user.hasUsername && !rulesAccepted() && joined() && !hasFullAccess)
        return ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_NOT_ACCEPTED

    /**
     * Getting past this branch means the user is joined, has a username and has accepted the
     * rules, and the room is activated.
     */
    if (user.hasUsername && rulesAccepted() && !activated() && joined() && !hasFullAccess)
        return ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_DEACTIVATED

    if (accessModePremium() && !admin() && user.hasUsername && rulesAccepted() && !hasPremiumAccess && joined() && !hasFullAccess)
        return ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NON_PREMIUM

    /**
     * The previous branch already caught premium rooms without premium access, so this one catches
     * a user who has premium access but whose write block reason is still NON_PREMIUM.
     */
    if (writeBlockedReasonNonPremium() && !admin() && accessModePremium() && user.hasUsername && rulesAccepted() && joined() && !hasFullAccess)
        return ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NON_PREMIUM

    /**
     * These three branches look only at the write blocked reason, not at write.value. They are
     * tried in the order new member, banned, spam.
     */
    if (writeBlockedReasonNewMember() && !admin() && user.hasUsername && rulesAccepted() && joined() && !hasFullAccess)
        return ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NEW_MEMBER

    if (writeBlockedReasonBanned() && !admin() && user.hasUsername && rulesAccepted() && joined() && !hasFullAccess)
        return ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_BANNED

    if (writeBlockedReasonSpam() && !admin() && user.hasUsername && rulesAccepted() && joined() && !hasFullAccess)
        return ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_SPAM

    /**
     * Example: a joined non-admin with a username and accepted rules, in an activated public room
     * with no write block reason but a read value of BLOCKED, fails here and gets UNDEFINED.
     */
    if (!readBlocked(hasPremiumAccess) && activated() && user.hasUsername && rulesAccepted() && joined() && !hasFullAccess)
        return ChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_ACTIVATED

    return ChatRoomStatus.UNDEFINED
}

/**
 * Follows getStatus branch for branch but returns an analytics label. Several statuses share one
 * label: both not-joined cases give to_join, and both premium blocks give premium_exclusive. Here
 * hasPremiumAccess defaults to false.
 */
fun ChatRoom?.getStatusForBi(
    hasFullAccess: Boolean = false,
    user: User? = null,
    hasPremiumAccess: Boolean = false
): String {
    if (hasFullAccess == true && activated())
        return "full_access"

    if (hasFullAccess && !activated() && shouldShowFirstActivation())
        return "ralrivio_first"

    if (hasFullAccess && !activated() && !shouldShowFirstActivation())
        return "ralrivio_activate"

    if (accessModePremium() && !admin() && !joined() && !hasFullAccess && !hasPremiumAccess)
        return "to_join"

    if (!joined() && !hasFullAccess)
        return "to_join"

    if (joined() && !user.hasUsername && !hasFullAccess)
        return "set_username"

    if (user.hasUsername && !rulesAccepted() && joined() && !hasFullAccess)
        return "accept_rules"

    if (user.hasUsername && rulesAccepted() && !activated() && joined() && !hasFullAccess)
        return "chat_disabled"

    if (accessModePremium() && !admin() && user.hasUsername && rulesAccepted() && !hasPremiumAccess && joined() && !hasFullAccess)
        return "premium_exclusive"

    if (writeBlockedReasonNonPremium() && !admin() && accessModePremium() && user.hasUsername && rulesAccepted() && joined() && !hasFullAccess)
        return "premium_exclusive"

    if (writeBlockedReasonNewMember() && !admin() && user.hasUsername && rulesAccepted() && joined() && !hasFullAccess)
        return "new_follow"

    if (writeBlockedReasonBanned() && !admin() && user.hasUsername && rulesAccepted() && joined() && !hasFullAccess)
        return "banned"

    if (writeBlockedReasonSpam() && !admin() && user.hasUsername && rulesAccepted() && joined() && !hasFullAccess)
        return "spam_block"

    if (!readBlocked(hasPremiumAccess) && activated() && user.hasUsername && rulesAccepted() && joined() && !hasFullAccess)
        return "full_access"

    return "other"
}

fun ChatRoom?.getRoleForBi(): String {
    // A null room, a null memberStatus or any role not listed falls through to NOT_JOINED. MEMBER
    // is reported as USER.
    return when(this?.memberStatus?.role){
        ChatRoomMemberStatusRole.OWNER -> "OWNER"
        ChatRoomMemberStatusRole.ADMIN -> "ADMIN"
        ChatRoomMemberStatusRole.MODERATOR -> "MODERATOR"
        ChatRoomMemberStatusRole.MEMBER -> "USER"
        else -> "NOT_JOINED"
    }
}

/**
 * Every blurred branch needs a premium room, a non-admin and no full access. The first four step
 * through the join, username and rules stages without premium access. The fifth blurs even with
 * premium access when the write block reason is NON_PREMIUM. A public room therefore always
 * reports visible.
 */
fun ChatRoom?.getContentForBi(hasFullAccess: Boolean = false, user: User? = null, hasPremiumAccess: Boolean = false): String {
    if (accessModePremium() && !admin() && !hasFullAccess && !joined() && !user.hasUsername && !rulesAccepted() && !hasPremiumAccess)
        return "blurred"

    if (accessModePremium() && !admin() && !hasFullAccess && joined() && !user.hasUsername && !rulesAccepted() && !hasPremiumAccess)
        return "blurred"

    if (accessModePremium() && !admin() && !hasFullAccess && joined() && user.hasUsername && !rulesAccepted() && !hasPremiumAccess)
        return "blurred"

    if (accessModePremium() && !admin() && !hasFullAccess && joined() && user.hasUsername && rulesAccepted() && !hasPremiumAccess)
        return "blurred"

    if (accessModePremium() && !admin() && !hasFullAccess && joined() && user.hasUsername && rulesAccepted() && writeBlockedReasonNonPremium())
        return "blurred"

    return "visible"
}

fun ChatRoom?.isTopic(): Boolean {
    return this?.type == ChatRoomType.TOPIC
}

fun ChatRoom?.isChannel(): Boolean {
    return this?.type == ChatRoomType.RALRIVIO
}

fun ChatRoom?.admin(): Boolean {
    // The role test is handed to ChatRoomMemberStatusRole. A null room or null memberStatus gives
    // false here, as in the three helpers below.
    return this?.memberStatus?.let { ChatRoomMemberStatusRole.admin(it.role) } ?: false
}

fun ChatRoom?.owner(): Boolean {
    return this?.memberStatus?.let { ChatRoomMemberStatusRole.owner(it.role) } ?: false
}

fun ChatRoom?.moderator(): Boolean {
    return this?.memberStatus?.let { ChatRoomMemberStatusRole.moderator(it.role) } ?: false
}

fun ChatRoom?.joined(): Boolean {
    return this?.memberStatus?.let { ChatRoomMemberStatusRole.joined(it.role) } ?: false
}

// New messages exist when there was activity and the member never visited, or visited before the last activity.
fun ChatRoom?.newMessages(): Boolean =
    this != null && ((lastActivityAt != null && memberStatus?.lastVisitedAt == null) ||
            lastActivityAt != null && memberStatus?.lastVisitedAt != null && lastActivityAt > memberStatus?.lastVisitedAt!!)

fun ChatRoom?.accessModePremium() = this?.accessMode == ChatRoomAccessMode.PREMIUM

fun ChatRoom?.accessModePublic() = this?.accessMode == ChatRoomAccessMode.PUBLIC

fun ChatRoom?.rulesAccepted(): Boolean {
    return this?.memberStatus?.rulesAccepted ?: false
}

/**
 * Owners, moderators and admins may read in any access mode. Others may read only in public rooms,
 * or in premium rooms when they have full access.
 */
fun ChatRoom?.readMessagesAllowed(hasFullAccess: Boolean = false): Boolean {
    return this?.accessMode == ChatRoomAccessMode.PUBLIC || (accessModePremium() && hasFullAccess) || owner() || moderator() || admin()
}

fun ChatRoom?.readBlocked(hasFullAccess: Boolean = false): Boolean {
    // A room without memberStatus is never read-blocked, and neither is an admin. Otherwise a
    // premium room without the full-access argument counts as blocked even when read.value is not
    // BLOCKED.
    return this?.memberStatus != null &&
            (this?.memberStatus?.read?.value == ChatRoomMemberStatusReadWriteStatus.BLOCKED || (accessModePremium() && !hasFullAccess)) && !admin()
}

fun ChatRoom?.readBlockedReasonSpam(): Boolean {
    return this?.memberStatus?.read?.blockedReason == ChatRoomMemberStatusBlockedReason.SPAM
}

fun ChatRoom?.readBlockedReasonNewMember(): Boolean {
    return this?.memberStatus?.read?.blockedReason == ChatRoomMemberStatusBlockedReason.NEW_MEMBER
}

fun ChatRoom?.readBlockedReasonNonPremium(): Boolean {
    return this?.memberStatus?.read?.blockedReason == ChatRoomMemberStatusBlockedReason.NON_PREMIUM
}

fun ChatRoom?.readBlockedReasonBanned(): Boolean {
    return this?.memberStatus?.read?.blockedReason == ChatRoomMemberStatusBlockedReason.BANNED
}

fun ChatRoom?.readBlockedUntil(): Date? {
    return this?.memberStatus?.read?.blockedUntil
}

fun ChatRoom?.writeBlocked(): Boolean {
    return this?.memberStatus?.write?.value == ChatRoomMemberStatusReadWriteStatus.BLOCKED
}

fun ChatRoom?.writeBlockedReasonSpam(): Boolean {
    return this?.memberStatus?.write?.blockedReason == ChatRoomMemberStatusBlockedReason.SPAM
}

fun ChatRoom?.writeBlockedReasonNewMember(): Boolean {
    return this?.memberStatus?.write?.blockedReason == ChatRoomMemberStatusBlockedReason.NEW_MEMBER
}

fun ChatRoom?.writeBlockedReasonNonPremium(): Boolean {
    return this?.memberStatus?.write?.blockedReason == ChatRoomMemberStatusBlockedReason.NON_PREMIUM
}

fun ChatRoom?.writeBlockedReasonBanned(): Boolean {
    return this?.memberStatus?.write?.blockedReason == ChatRoomMemberStatusBlockedReason.BANNED
}

fun ChatRoom?.writeBlockedUntil(): Date? = this?.memberStatus?.write?.blockedUntil

/**
 * True only for an existing room that has neither an activation date nor a deactivation date yet.
 */
fun ChatRoom?.shouldShowFirstActivation(): Boolean {
    return this != null && activatedAt == null && deactivatedAt == null
}

fun ChatRoom?.firstActivation(hasFullAccess: Boolean): Boolean {
    return hasFullAccess && !activated() && shouldShowFirstActivation()
}

/**
 * The first-activation state hides messages even with full access. Example: a non-admin in a
 * premium room with neither premium access nor full access gets false, while the same user in a
 * public room gets true.
 */
fun ChatRoom?.shouldShowMessages(hasFullAccess: Boolean, userHasPremiumAccess: Boolean): Boolean {
    return !firstActivation(hasFullAccess) &&
            (((accessModePremium() && userHasPremiumAccess) || accessModePublic()) || hasFullAccess || admin())
}

fun ChatRoom?.activated(): Boolean {
    // Both an activation date and the active flag are required, so a room with activatedAt set but
    // active false is not activated.
    return this != null && activatedAt != null && active
}

fun ChatRoom?.deactivated(): Boolean {
    // This is not the negation of activated: a room with no dates at all is neither activated nor
    // deactivated.
    return this != null && deactivatedAt != null && !active
}
