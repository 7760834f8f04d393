/*
 * Renders a card listing the owners of something, each with a follow control. SylaRiaOwners draws
 * the header and loops over the list, handing each owner to OwnerItem along with the two click
 * callbacks and a flag saying whether that owner is the signed-in user. OwnerItem lays out avatar,
 * name, follower count and a button, and only reports clicks upward, so follow state changes must
 * come back in as a new owners list.
 */
package app.ralrivio.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.calnonia.model.owners.OwnerModel
import com.calnonia.model.user.User
import java.text.NumberFormat
import app.theme.ThemeColors
import app.theme.Palette
import com.calnonia.R

@Composable
fun SylaRiaOwners(
    user: User? = null,
    owners: List<OwnerModel> = emptyList(),
    onFollowClick: (OwnerModel) -> Unit = {},
    onUnfollowClick: (OwnerModel) -> Unit = {},
) {
    // Bottom padding is left out because each row's own 16dp vertical padding already supplies the
    // space below the last owner.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    ThemeColors.surface,
                    RoundedCornerShape(8.dp),
                ).padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        Text(
            text = stringResource(R.string.owners).uppercase(),
            style =
                TextStyle(
                    color = ThemeColors.secondaryText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(700),
                ),
        )
        // An empty list skips the loop and leaves only the header.
        for (index in owners.indices) {
            val owner = owners[index]
            // The flag compares the owner's id with the user's; when user is null the right side
            // is null, so the comparison is made against null.
            OwnerItem(
                owner = owner,
                onFollowClick = onFollowClick,
                onUnfollowClick = onUnfollowClick,
                isCurrentUser = owner.ownerId == user?.id,
            )
            // Dividers go only between rows: with three owners, lastIndex is 2, so dividers follow
            // indices 0 and 1 and none follows the last.
            if (index < owners.lastIndex) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Palette.divider,
                )
            }
        }
    }
}

/**
 * Draws one owner row; the button shown depends on followed and isCurrentUser, and clicks pass the
 * same owner back to the caller.
 */
@Composable
fun OwnerItem(
    modifier: Modifier = Modifier,
    owner: OwnerModel,
    onFollowClick: (OwnerModel) -> Unit = {},
    onUnfollowClick: (OwnerModel) -> Unit = {},
    isCurrentUser: Boolean = false,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
    ) {
        // A null content description keeps the avatar out of accessibility output; Crop plus the
        // circle clip fills the 32dp circle without distortion.
        AsyncImage(
            model = owner.avatarUrl,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically).size(32.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.size(8.dp))
        // Weighted children are measured after the avatar, spacer and button, so the weight limits
        // the text to the leftover width and a long name cannot push the button off the row.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .align(Alignment.CenterVertically),
        ) {
            Text(
                text = owner.name,
                style =
                    TextStyle(
                        color = ThemeColors.primaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        letterSpacing = 0.04.sp,
                        lineHeight = 18.sp,
                    ),
            )
            // The count picks the plural form while the formatted copy is what gets shown, using
            // the default locale's grouping, for example 1234 as "1,234" in a US locale.
            Text(
                text =
                    pluralStringResource(
                        R.plurals.followers_count,
                        owner.followersCount,
                        NumberFormat.getIntegerInstance().format(owner.followersCount),
                    ),
                style =
                    TextStyle(
                        color = Palette.mutedText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        letterSpacing = 0.04.sp,
                        lineHeight = 18.sp,
                    ),
            )
        }
        // A followed owner gets a filled "following" pill that triggers unfollow; the current user
        // gets no button in either state.
        if (owner.followed && !isCurrentUser) {
            // Putting clickable first makes the whole pill, padding included, the touch target.
            Box(
                modifier =
                    Modifier
                        .clickable { onUnfollowClick(owner) }
                        .height(24.dp)
                        .background(
                            Palette.divider,
                            RoundedCornerShape(24.dp),
                        ).padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.following),
                    style =
                        TextStyle(
                            color = ThemeColors.primaryText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            letterSpacing = 0.28.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 21.sp,
                        ),
                )
            }
        } else if (!isCurrentUser) {
            // The unfollowed case draws an outlined pill with a transparent fill, the same size as
            // the following pill, so the row layout does not shift when the state flips.
            Box(
                modifier =
                    Modifier
                        .clickable { onFollowClick(owner) }
                        .height(24.dp)
                        .border(
                            1.dp,
                            ThemeColors.primaryText,
                            RoundedCornerShape(24.dp),
                        ).background(
                            Color.Transparent,
                            RoundedCornerShape(24.dp),
                        ).padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.follow),
                    style =
                        TextStyle(
                            color = ThemeColors.primaryText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            letterSpacing = 0.28.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 21.sp,
                        ),
                )
            }
        }
    }
}
