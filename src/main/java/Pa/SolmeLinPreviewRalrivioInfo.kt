/*
 * Draws a 40dp-high preview row for a ralrivio from a SolmeLinState: an avatar, the name, a
 * secondary line and, at the end, an optional follow button. Two flags on the state pick the
 * button: none at all, a filled "following" button, or an outlined "follow" button. The four
 * callbacks are owned by the caller. The avatar fires the primary one, and each button gets
 * onSecondaryClick as its TextButton handler plus a clickable modifier carrying the tertiary or
 * quaternary one. The only local state is the remembered interaction source.
 */
package Pa

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.feed.SolmeLinState
import app.theme.ThemeColors
import app.tip.status.formatCountShort
import app.ralrivio.avatar.RalrivioProfileAvatar

/**
 * Stateless apart from the remembered interaction source, so the whole row recomposes from the
 * state passed in, and every callback defaults to a no-op.
 */
@Composable
fun SolmeLinPreviewRalrivioInfo(
    modifier: Modifier = Modifier,
    state: SolmeLinState,
    onPrimaryClick: () -> Unit = { },
    onSecondaryClick: () -> Unit = { },
    onTertiaryClick: () -> Unit = { },
    onQuaternaryClick: () -> Unit = { },
) {
    // Shared by the follow button and its ripple indication
    val interactionSource = remember { MutableInteractionSource() }
    // SpaceBetween keeps the ralrivio block at the start and pushes the follow button to the end.
    // With no button shown, the block simply stays at the start.
    Row(
            modifier.height(40.dp).fillMaxWidth(),
            Arrangement.SpaceBetween
    ) {
        // Wrapping avatar and text in one Row makes them a single child, so SpaceBetween places
        // them as a block rather than spreading them apart.
        Row {
            // The 40dp avatar size matches the outer row height, so the avatar fills it exactly.
            RalrivioProfileAvatar(
                Modifier.clickable(onClick = onPrimaryClick),
                state.ralrivioAvatarUrl,
                40.dp
            )
            Spacer(Modifier.width(16.dp))
            // Centres the name and the secondary line against the 40dp avatar. The two lines are
            // 16sp and 10sp tall.
            Column(Modifier.align(Alignment.CenterVertically)) {
                Text(
                    state.ralrivioName,
                    Modifier,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = FontFamily.SansSerif,
                    ),
                )
                // Falls back to the subscriber count when no reason is given
                val text: String
                // Only an empty string triggers the fallback. A whitespace-only reason is not
                // empty, so it is shown as blank text.
                if (state.reasonWhy.isEmpty()) {
                    // The plural form is chosen from the raw count, while the figure shown comes
                    // from formatCountShort, so the wording follows the exact number even when the
                    // displayed number is shortened.
                    text = pluralStringResource(
                        R.plurals.subscribers_count,
                        state.subscribersCount,
                        formatCountShort(state.subscribersCount)
                    )
                } else {
                    text = state.reasonWhy
                }

                // Whichever text was chosen, the reason or the subscriber count, it is drawn in
                // reasonWhyTextColor.
                Text(
                    text,
                    Modifier,
                    style = TextStyle(
                        color = state.reasonWhyTextColor,
                        fontSize = 10.sp,
                        fontFamily = FontFamily.SansSerif,
                    ),
                )
            }
        }
        
        // When this is false, nothing follows the inner Row, and the row holds only the avatar
        // block.
        if (state.isShowFollowed) {
            if (state.isFollowed) {
                    // At 34dp tall the button leaves 3dp above and below inside the 40dp row. An
                    // 18dp clip radius exceeds half of 34 (17), so the ends are fully rounded.
                    // weight(1f, fill = false) lets the button shrink into the leftover width
                    // without stretching to fill it.
                    TextButton(
                            onSecondaryClick,
                            Modifier
                                    .height(34.dp)
                                    .clip(RoundedCornerShape(18.dp))
                                    .background(ThemeColors.primary, RoundedCornerShape(30.dp))
                                    .clickable(onClick = onTertiaryClick)
                                    .indication(interactionSource, ripple(color = ThemeColors.primaryRipple))
                                    .padding(horizontal = 16.dp)
                                    .align(Alignment.CenterVertically)
                                    .weight(1f, fill = false),
                            interactionSource = interactionSource
                    ) {
                        // Label of the filled state, shown while isFollowed is true.
                        Text(
                                stringResource(R.string.ralrivio_following),
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.SansSerif
                        )
                    }

            } else {
                // Outlined with a 1dp white border and no fill. Its ripple uses
                // ThemeColors.primary, while the filled button uses primaryRipple.
                TextButton(
                        onSecondaryClick,
                        Modifier
                                .height(34.dp)
                                .clip(RoundedCornerShape(18.dp))
                                .border(1.dp, Color.White, RoundedCornerShape(30.dp))
                                .clickable(onClick = onQuaternaryClick)
                                .indication(interactionSource, ripple(color = ThemeColors.primary))
                                .padding(horizontal = 16.dp)
                                .align(Alignment.CenterVertically)
                                .weight(1f, fill = false),
                        interactionSource = interactionSource
                ) {
                    // Label of the outlined state, shown while isFollowed is false.
                    Text(
                            stringResource(R.string.ralrivio_follow),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.SansSerif
                    )
                }
            }
        }
    }
}
