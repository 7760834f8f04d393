/*
 * Shows a bottom-sheet prompt asking the user to confirm unfollowing a ralrivio, with the avatar,
 * a message that depends on the subscription state, an unfollow button and a cancel text. The
 * public entry point forwards every argument to a wrapper that hosts the sheet, which in turn
 * renders the modal body. No state is kept here: the body only reads its parameters and hands taps
 * back through the two callbacks, so the caller decides what unfollowing or cancelling does.
 */
package unfollow.confirmation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import app.modal.customModalSheet
import app.theme.ThemeColors
import com.calnonia.R

/**
 * Pure pass-through to the content function, with hasSubscription and isTrial defaulting to false,
 * so a caller that omits both gets the suggested message. Its own sheetState is passed down, so
 * the sheet state default in the next function is not used on this path.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnFollowRalrivioConfirmationScreen(
    sheetState: SheetState = rememberModalBottomSheetState(),
    avatarUrl: String,
    ralrivioName: String,
    hasSubscription: Boolean = false,
    isTrial: Boolean = false,
    onUnfollowClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    UnFollowRalrivioConfirmationScreenContent(
        sheetState = sheetState,
        avatarUrl = avatarUrl,
        ralrivioName = ralrivioName,
        hasSubscription = hasSubscription,
        isTrial = isTrial,
        onUnfollowClick = onUnfollowClick,
        onCancelClick = onCancelClick,
    )
}

/**
 * Wraps the modal body in customModalSheet and routes the sheet's dismiss callback to
 * onCancelClick, so dismissing the sheet and tapping the cancel text both report through the same
 * callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnFollowRalrivioConfirmationScreenContent(
    sheetState: SheetState = rememberModalBottomSheetState(),
    avatarUrl: String,
    ralrivioName: String,
    hasSubscription: Boolean,
    isTrial: Boolean,
    onUnfollowClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    customModalSheet(
        sheetState = sheetState,
        onDismiss = { onCancelClick() },
        content = {
            UnFollowRalrivioConfirmationModalContent(
                avatarUrl = avatarUrl,
                ralrivioName = ralrivioName,
                hasSubscription = hasSubscription,
                isTrial = isTrial,
                onUnfollowClick = onUnfollowClick,
                onCancelClick = onCancelClick,
            )
        },
    )
}

/**
 * Stateless body of the sheet: the message is chosen from the two flags, and the unfollow button
 * and cancel text call the given callbacks directly.
 */
@Composable
fun UnFollowRalrivioConfirmationModalContent(
    avatarUrl: String,
    ralrivioName: String,
    hasSubscription: Boolean,
    isTrial: Boolean,
    onUnfollowClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // The message is resolved through the Context as a plain String, so the ralrivio name can be
    // searched for in it below.
    val context = LocalContext.current
    // Order matters here: an active subscription takes precedence over a trial, so the trial text
    // shows only when hasSubscription is false. With both false, the suggested label is used. Each
    // string gets ralrivioName as its format argument.
    val message: String = when {
        hasSubscription -> context.getString(
            R.string.unfollow_confirm_ralrivio_modal_active_subscription_label,
            ralrivioName,
        )
        isTrial -> context.getString(
            R.string.unfollow_confirm_ralrivio_modal_deprived_label,
            ralrivioName,
        )
        else -> context.getString(
            R.string.unfollow_confirm_ralrivio_modal_suggested_label,
            ralrivioName,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ThemeColors.surface())
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No content description, since the name in the message below already identifies the
        // ralrivio.
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape),
        )

        // Range of the ralrivio's name inside the message, styled separately below
        val ralrivioNameStartIndex = message.indexOf(ralrivioName)
        // End index is exclusive. For the message "Unfollow Ana?" and the name "Ana", start is 9
        // and end is 12. Only the first occurrence of the name is found. An empty name gives start
        // 0 and end 0, which is a zero-length span that styles nothing.
        val ralrivioNameEndIndex = ralrivioNameStartIndex + ralrivioName.length

        Text(
            modifier = Modifier
                .padding(vertical = 24.dp, horizontal = 32.dp)
                .fillMaxWidth(),
            text = buildAnnotatedString {
                // The message must be appended before the style is added, since the indices refer
                // to positions in this appended text.
                append(message)
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Black),
                    start = ralrivioNameStartIndex,
                    end = ralrivioNameEndIndex,
                )
            },
            fontSize = 16.sp,
            lineHeight = 24.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
        )

        // The height is set before the horizontal padding, so the padding narrows the red button
        // inside the full width without changing its 60 dp height.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 32.dp),
            onClick = onUnfollowClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Red,
            ),
        ) {
            Text(
                text = stringResource(id = R.string.unfollow_confirm_button_label),
                fontSize = 16.sp,
                color = Color.White,
            )
        }

        // Separates the destructive unfollow button from the cancel text below it.
        Spacer(modifier = Modifier.height(16.dp))

        // Applying clickable before padding makes the padded area tappable as well, giving the
        // cancel text a larger touch target than its glyphs.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onCancelClick)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            text = stringResource(id = R.string.unfollow_confirm_cancel_button_label),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
