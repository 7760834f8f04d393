/*
 * Lays out a centered column for one SpaceModel: a large DraleTorAvatar with up to two owner
 * badges and a plus marker overlapping its lower edge, then the name, a welcome line and an
 * outlined button. The isRalrivio flag decides four things: the welcome string, which span of it
 * is styled, whether the line is clickable, and the button label. Tapping the line calls onAction
 * only for the ralrivio. The button hands the same spaceModel to onModelClick in both cases.
 */
package draletor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.theme.AppColors
import app.theme.ThemeColors
import app.ralrivio.compose.ralrivioName
import coil3.compose.AsyncImage
import com.calnonia.model.spaces.SpaceModel

/**
 * Welcome header for a special channel: the channel avatar with owner badges, the name, and a
 * message and button that depend on whether the viewer is the ralrivio.
 */
@Composable
fun DraleTorWelcome(
    spaceModel: SpaceModel,
    isRalrivio: Boolean,
    onModelClick: (SpaceModel) -> Unit = { _ -> },
    onAction: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
    ) {
        // The box takes its width from its widest child, the 84 dp avatar, so the 70 dp badge
        // strip aligned BottomEnd starts 14 dp in. The 32 dp badges sit at the bottom of the 90 dp
        // height and overlap the avatar's lowest 26 dp.
        Box(
            Modifier
                .height(90.dp)
                .align(Alignment.CenterHorizontally),
        ) {
            DraleTorAvatar(
                modifier = Modifier.align(Alignment.TopCenter),
                avatarUrl = spaceModel.avatarUrl,
                size = 84.dp,
            )
            Box(
                Modifier
                    .width(70.dp)
                    .align(Alignment.BottomEnd),
            ) {
                // Red-backed badge at the strip's right edge, shown only when firstOwner returns
                // non-null. The shadow modifier comes before clip so the shadow is drawn outside
                // the clipped circle.
                spaceModel.firstOwner()?.let { owner ->
                    Box(
                        Modifier
                            .shadow(4.dp, CircleShape)
                            .align(Alignment.BottomEnd)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(Color.Red, CircleShape),
                    ) {
                        // Owner images go through Coil rather than the Glide-backed avatar and are
                        // cropped to fill the 32 dp circle.
                        AsyncImage(
                            model = owner.avatarUrl,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            clipToBounds = true,
                        )
                    }
                }
                // Centered, yellow-backed badge for the second owner. In the 70 dp strip it spans
                // 19–51 dp against the first badge's 38–70 dp, and because it is drawn later it
                // covers the 13 dp where they overlap.
                spaceModel.secondOwner()?.let { owner ->
                    Box(
                        Modifier
                            .shadow(4.dp, CircleShape)
                            .align(Alignment.BottomCenter)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(Color.Yellow, CircleShape),
                    ) {
                        AsyncImage(
                            model = owner.avatarUrl,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            clipToBounds = true,
                        )
                    }
                }
                // The plus marker at the strip's left edge depends only on multipleOwners, not on
                // whether either badge was drawn.
                if (spaceModel.multipleOwners()) {
                    Box(
                        Modifier
                            .align(Alignment.BottomStart)
                            .size(24.dp)
                            .background(Color.DarkGray, CircleShape),
                    ) {
                        // Padding of 4 dp on each side leaves a 16 dp area for the glyph inside
                        // the 24 dp circle.
                        Icon(
                            Icons.Default.Add,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().padding(4.dp),
                        )
                    }
                }
            }
        }
        Spacer(Modifier.size(16.dp))
        // The name is centered across the full width and painted with the same primary brush as
        // the avatar border.
        ralrivioName(
            text = spaceModel.name,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 20.sp,
            lineHeight = 24.sp,
            fontFamily = Font(R.font.heading).toFontFamily(),
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Center,
            letterSpacing = 0.05.sp,
            brush = ThemeColors.primaryBrush,
        )
        Spacer(Modifier.size(8.dp))
        val text = if (isRalrivio) {
            val message = stringResource(R.string.special_channel_welcome_ralrivio)
            val highlight = stringResource(R.string.special_channel_welcome_ralrivio_highlight)
            // The highlighted part is styled where it occurs inside the message
            val start = message.indexOf(highlight)
            // Example: if the message were "Share your invite now" and the highlight "invite",
            // start is 11 and end is 17, the exclusive end that addStyle expects.
            val end = highlight.length + start
            buildAnnotatedString {
                append(message)
                // Two spans over the same range combine, so the highlight shows as accent-colored
                // bold text.
                addStyle(SpanStyle(color = AppColors.accent), start, end)
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
            }
        } else {
            // Owner names are joined with ", ", so owners named A and B give "A, B".
            val names = spaceModel.owners.joinToString(", ") { owner -> owner.name }
            // The joined names are the format argument of the string resource. indexOf then finds
            // their first occurrence in the formatted result, so only that occurrence is bolded.
            val message = stringResource(R.string.special_channel_welcome_owners, names)
            val start = message.indexOf(names)
            // With "A, B" the length is 4, so the bold span covers the four characters starting at
            // start.
            val end = names.length + start
            buildAnnotatedString {
                append(message)
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
            }
        }
        // The same annotated text is shown either way. Only the ralrivio variant responds to taps,
        // because the clickable is disabled otherwise.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = isRalrivio) { onAction() },
            style = TextStyle(
                color = ThemeColors.text,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                letterSpacing = 0.04.sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp,
            ),
        )
        Spacer(Modifier.size(16.dp))
        // Only the label depends on the flag; the button's onClick is identical in both cases.
        val buttonText = if (isRalrivio) R.string.special_channel_ralrivio_button else R.string.special_channel_button
        // A transparent container and a 1 dp white border give an outlined look. The 40 dp corner
        // radius exceeds half the 32 dp height, so the ends are fully rounded.
        Button(
            onClick = { onModelClick(spaceModel) },
            modifier = Modifier
                .height(32.dp)
                .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(40.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            border = BorderStroke(1.dp, Color.White),
        ) {
            // The label uses the theme's primary color, unlike the name above, which uses the
            // gradient brush.
            Text(
                text = stringResource(buttonText),
                style = TextStyle(
                    color = ThemeColors.primary,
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
