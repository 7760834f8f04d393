package app.space.compose

import androidx.compose.runtime.Composable
import com.calnonia.model.owners.OwnerModel

/*
 * One channel of the spaces list, under the two argument sets its callers use. Both draw a
 * SpaceElement: a special channel as a challenge, a channel from a creator's premium plan as
 * premium, and a silenced one as muted. Whether the user owns the channel does not change the row.
 */

@Suppress("UNUSED_PARAMETER")
@Composable
fun RalrivioRow(
    title: String,
    imageUrl: String?,
    isSpecialSpace: Boolean,
    isComesFromCreators: Boolean,
    iconRes: Int?,
    previewText: String,
    unreadCount: Int,
    owners: List<OwnerModel>,
    owned: Boolean,
    silenced: Boolean,
    date: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    RalrivioRowContent(title, imageUrl, date, isSpecialSpace, isComesFromCreators, iconRes, previewText, unreadCount, owners, silenced, false, onClick, onLongClick)
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun RalrivioRow(
    title: String,
    avatarUrl: String?,
    formattedDate: String,
    specialUser: Boolean,
    premiumUser: Boolean,
    lastMessageIcon: Int?,
    lastMessageText: String,
    unreadCount: Int,
    owners: List<OwnerModel>,
    isOwned: Boolean,
    isSilenced: Boolean,
    isPinned: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    RalrivioRowContent(title, avatarUrl, formattedDate, specialUser, premiumUser, lastMessageIcon, lastMessageText, unreadCount, owners, isSilenced, isPinned, onClick, onLongClick)
}

@Composable
private fun RalrivioRowContent(
    title: String,
    avatarUrl: String?,
    date: String,
    special: Boolean,
    premium: Boolean,
    icon: Int?,
    text: String,
    unreadCount: Int,
    owners: List<OwnerModel>,
    muted: Boolean,
    pinned: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    SpaceElement(
        name = title,
        avatarUrl = avatarUrl,
        date = date,
        isPremium = premium,
        isChallenge = special,
        icon = icon,
        lastMessageText = text,
        unreadCount = unreadCount,
        owners = owners,
        isMuted = muted,
        isPinned = pinned,
        onClick = onClick,
        onLongClick = onLongClick,
    )
}
