/*
 * Draws one clickable row of the space list, with a thin divider under it. The row is a
 * ConstraintLayout with an avatar, a name line beside it, the date at the right end of that line,
 * a subtitle line, a message preview and status badges. Three flags steer the variants, and they
 * do not take precedence in the same way everywhere. For the avatar and the name, isPremium wins
 * over isChallenge. For the subtitle text, isChallenge wins. isSelected changes the row background
 * and the owner-avatar borders, and it hides the unread and muted badges.
 */
package app.space.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.calnonia.R
import app.ui.avatar.ChallengeAvatar
import app.ui.avatar.PremiumAvatar
import app.ui.avatar.SpaceAvatar
import app.ui.name.ChallengeName
import app.ui.name.PremiumName
import app.ui.name.SpaceName
import app.ui.text.PreviewText
import app.ui.theme.BackgroundColor
import app.ui.theme.BadgeBackgroundColor
import app.ui.theme.BadgeTextColor
import app.ui.theme.DividerColor
import app.ui.theme.IconTintColor
import app.ui.theme.SecondaryTextColor
import app.ui.theme.SelectedBackgroundColor
import coil3.compose.AsyncImage
import com.calnonia.model.owners.OwnerModel

/**
 * One entry of the space list: avatar, name, date, subtitle, last message and status badges,
 * followed by a divider.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SpaceElement(
    name: String,
    avatarUrl: String?,
    date: String,
    isPremium: Boolean,
    isChallenge: Boolean,
    icon: Int?,
    lastMessageText: String,
    unreadCount: Int,
    owners: List<OwnerModel>,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isMuted: Boolean = false,
    isPinned: Boolean = false,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {}
) {
    // The Column only stacks the row above the divider, because the caller's modifier is applied
    // to the ConstraintLayout instead. That means the divider gets no selection background or
    // click handling, and none of the caller's modifiers reach it.
    Column {
        // The caller's modifier comes first in the chain. Background and combinedClickable run
        // before padding, so the highlight and the touch area cover the whole row, 16dp padding
        // included.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(if (isSelected) SelectedBackgroundColor else BackgroundColor)
                .combinedClickable(onLongClick = onLongClick, onClick = onClick)
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 16.dp)
        ) {
            // The six references are resolved together, so a constraint may point at an element
            // declared further down. For example, the name row links to dateRef before the date
            // Text exists.
            val (avatarRef, nameRef, dateRef, subtitleRef, messageRef, badgesRef) = createRefs()

            // The avatar slot is a fixed 64dp square pinned to the top-start corner. Every other
            // element is placed relative to it, directly or through nameRef.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .constrainAs(avatarRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
            ) {
                // Premium is checked before challenge, so a space with both flags gets the premium
                // avatar.
                if (isPremium) {
                    PremiumAvatar(
                        modifier = Modifier.fillMaxSize(),
                        imageUrl = avatarUrl,
                        size = 64.dp
                    )
                } else if (isChallenge) {
                    ChallengeAvatar(
                        imageUrl = avatarUrl,
                        size = 64.dp,
                        borderWidth = 2.dp
                    )
                } else {
                    SpaceAvatar(
                        imageUrl = avatarUrl,
                        size = 64.dp
                    )
                }
            }

            // The name row sits 16dp after the avatar and 16dp before the date. Its top is aligned
            // with the avatar's top.
            Row(
                modifier = Modifier.constrainAs(nameRef) {
                    start.linkTo(avatarRef.end, 16.dp)
                    end.linkTo(dateRef.start, 16.dp)
                    // With fillToConstraints, the name takes only the width left over between the
                    // avatar and the date. A long name is therefore ellipsized instead of pushing
                    // the date aside.
                    width = Dimension.fillToConstraints
                    top.linkTo(avatarRef.top)
                }
            ) {
                // This uses the same precedence as the avatar: the premium name wins over the
                // challenge name when both flags are set.
                if (isPremium) {
                    PremiumName(
                        name = name,
                        fontSize = 16.sp,
                        spacing = 4.dp,
                        overflow = TextOverflow.Ellipsis
                    )
                } else if (isChallenge) {
                    ChallengeName(
                        name = name,
                        fontSize = 16.sp,
                        spacing = 4.dp,
                        overflow = TextOverflow.Ellipsis
                    )
                } else {
                    SpaceName(
                        name = name,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            Text(
                text = date,
                modifier = Modifier.constrainAs(dateRef) {
                    end.linkTo(parent.end)
                    // Linking both the top and the bottom to the name row centres the date
                    // vertically on the name line.
                    bottom.linkTo(nameRef.bottom)
                    top.linkTo(nameRef.top)
                },
                style = TextStyle(
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight(400),
                    color = SecondaryTextColor,
                    textAlign = TextAlign.Right,
                    letterSpacing = 0.03.sp
                )
            )

            // The subtitle starts under the name and stops 4dp before the badges. Its top sits 4dp
            // below the name row.
            Row(
                modifier = Modifier.constrainAs(subtitleRef) {
                    start.linkTo(nameRef.start)
                    end.linkTo(badgesRef.start, 4.dp)
                    top.linkTo(nameRef.bottom, 4.dp)
                    width = Dimension.fillToConstraints
                }
            ) {
                // The owner cluster is drawn only for premium spaces that have at least one owner.
                // With an empty list, both the cluster and its trailing spacer are skipped.
                if (isPremium && owners.isNotEmpty()) {
                    // Each owner avatar is 16dp wide, and neighbours overlap by 4dp. For 3 or more
                    // owners, the box is 40dp: the first owner covers 0–16dp, the second 12–28dp
                    // and the plus icon 24–40dp. For 2 owners, the box is 28dp. Owners after index
                    // 1 get no avatar of their own.
                    val size = owners.size
                    // Up to two owner avatars overlap; a third slot hints at further owners.
                    Box(
                        modifier = Modifier.width(
                            if (size > 2) 40.dp else if (size == 2) 28.dp else 16.dp
                        )
                    ) {
                        // The plus icon is declared first, so the owner avatars declared after it
                        // are drawn on top of it where they overlap.
                        if (size > 2) {
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .clip(CircleShape)
                                    .background(Color.DarkGray)
                                    .align(Alignment.BottomEnd)
                                    .padding(4.dp)
                            )
                        }

                        // The second avatar goes at BottomEnd when there are exactly two owners,
                        // and at BottomCenter when the plus icon takes the end slot.
                        val secondOwner = owners.getOrNull(1)
                        if (secondOwner != null) {
                            // The border colour follows the same selection rule as the row
                            // background, so the ring matches whichever background is behind it.
                            Box(
                                modifier = Modifier
                                    .size(16.dp)
                                    .border(
                                        1.dp,
                                        if (isSelected) SelectedBackgroundColor else BackgroundColor,
                                        CircleShape
                                    )
                                    .shadow(4.dp, CircleShape)
                                    .align(if (size == 2) Alignment.BottomEnd else Alignment.BottomCenter)
                            ) {
                                // The placeholder is shown while the image loads, and the error
                                // painter if the load fails. A null avatarUrl is replaced before
                                // it is handed to the loader.
                                AsyncImage(
                                    model = secondOwner.avatarUrl ?: "",
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(16.dp)
                                        .clip(CircleShape),
                                    error = painterResource(R.drawable.avatar_placeholder),
                                    placeholder = painterResource(R.drawable.avatar_placeholder),
                                    contentScale = ContentScale.Crop,
                                    clipToBounds = true
                                )
                            }
                        }

                        // The first owner is declared last, so it is drawn over the second
                        // avatar's overlapping edge. It is aligned to BottomStart.
                        val firstOwner = owners.getOrNull(0)
                        if (firstOwner != null) {
                            // Unlike the second avatar, this one is clipped to a circle before its
                            // border is drawn. It also uses a larger shadow elevation, 6dp against
                            // 4dp.
                            Box(
                                modifier = Modifier
                                    .size(16.dp)
                                    .clip(CircleShape)
                                    .border(
                                        1.dp,
                                        if (isSelected) SelectedBackgroundColor else BackgroundColor,
                                        CircleShape
                                    )
                                    .shadow(6.dp, CircleShape)
                                    .align(Alignment.BottomStart)
                            ) {
                                AsyncImage(
                                    model = firstOwner.avatarUrl ?: "",
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(16.dp)
                                        .clip(CircleShape),
                                    error = painterResource(R.drawable.avatar_placeholder),
                                    placeholder = painterResource(R.drawable.avatar_placeholder),
                                    contentScale = ContentScale.Crop,
                                    clipToBounds = true
                                )
                            }
                        }
                    }
                    // This 4dp gap separates the avatar cluster from the subtitle text. It only
                    // exists when the cluster is shown.
                    Spacer(modifier = Modifier.size(4.dp))
                }

                // Here challenge is checked before premium, the reverse of the avatar and name
                // order. A space with both flags therefore gets the challenge subtitle.
                val subtitle = if (isChallenge) {
                    stringResource(R.string.space_challenge_subtitle)
                } else if (isPremium) {
                    // Owner names are joined with a comma and a space, and the result fills the
                    // format argument. For example, owners named x and y give "x, y". Non-premium
                    // spaces ignore the owner list entirely.
                    stringResource(
                        R.string.space_owners_subtitle,
                        owners.joinToString(", ") { it.name }
                    )
                } else {
                    stringResource(R.string.space_default_subtitle)
                }

                // The text is limited to one ellipsized line. Because the row width is bounded by
                // the constraints, the text shrinks into whatever space the owner cluster leaves.
                Text(
                    text = subtitle,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        fontWeight = FontWeight(600),
                        color = SecondaryTextColor,
                        letterSpacing = 0.03.sp
                    )
                )
            }

            // The message row fills the rest of the height, from the subtitle's bottom to the
            // parent's bottom. Horizontally it shares the subtitle's bounds, so it also stops 4dp
            // before the badges.
            Row(
                modifier = Modifier.constrainAs(messageRef) {
                    start.linkTo(nameRef.start)
                    end.linkTo(badgesRef.start, 4.dp)
                    top.linkTo(subtitleRef.bottom)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // icon is a drawable resource id. When it is present, the icon is tinted and
                // followed by a 4dp gap. When it is null, the preview text starts right at the
                // name's left edge.
                if (icon != null) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(IconTintColor)
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                }

                // PreviewText receives its colour as a colour resource id rather than a Color
                // value, and the font size as a plain Float.
                PreviewText(
                    text = lastMessageText,
                    fontSize = 14f,
                    color = R.color.message_text,
                    maxLines = 1
                )
            }

            // The badges are pinned to the right edge, with their top aligned to the subtitle's
            // top.
            Row(
                modifier = Modifier.constrainAs(badgesRef) {
                    end.linkTo(parent.end)
                    top.linkTo(subtitleRef.top)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unread and muted badges are hidden while the entry is selected.
                val showUnread = unreadCount > 0 && !isSelected
                // As a worked case, take a pinned, muted row with 3 unread messages. Unselected,
                // it shows: pin, 2dp, mute icon, 2dp, then a "3" badge. Selected, it shows only
                // the pin.
                val showMuted = isMuted && !isSelected

                // The pinned icon ignores selection and shows whenever isPinned is true.
                if (isPinned) {
                    Image(
                        painter = painterResource(R.drawable.ic_pinned),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        contentScale = ContentScale.FillBounds,
                        colorFilter = ColorFilter.tint(IconTintColor)
                    )
                }

                // This 2dp gap depends only on whether an unread or muted badge is shown, not on
                // isPinned.
                if (showUnread || showMuted) {
                    Spacer(modifier = Modifier.size(2.dp))
                }

                if (showMuted) {
                    Image(
                        painter = painterResource(R.drawable.ic_muted),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        contentScale = ContentScale.FillBounds,
                        colorFilter = ColorFilter.tint(IconTintColor)
                    )
                }

                // The gap between the mute icon and the count appears only when both are visible.
                if (showUnread && showMuted) {
                    Spacer(modifier = Modifier.size(2.dp))
                }

                // The full count is shown as text, with no upper limit. CircleShape rounds the
                // ends fully, so a count of several digits becomes a pill shape.
                if (showUnread) {
                    Text(
                        text = unreadCount.toString(),
                        modifier = Modifier
                            .background(BadgeBackgroundColor, CircleShape)
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        style = TextStyle(
                            fontSize = 12.sp,
                            lineHeight = 21.sp,
                            fontWeight = FontWeight(700),
                            color = BadgeTextColor,
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.24.sp
                        )
                    )
                }
            }
        }

        // The divider spans the full width under the padded row, because it sits outside the
        // ConstraintLayout's padding.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = DividerColor
        )
    }
}
