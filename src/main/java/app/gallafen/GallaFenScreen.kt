/*
 * Shows a dark bottom sheet with artwork, a headline, body text and one button, and copies a given
 * URL to the clipboard when that button is pressed. gallaFenScreen reads the clipboard, builds the
 * copy callback and passes it to gallaFenScreenContent. gallaFenScreenContent opens the sheet
 * through customModalSheet and places gallaFenModalContent inside it. Closing the sheet and
 * pressing the button both end in onDismissed(false), so in the shown code callers only ever
 * receive false.
 */
package app.gallafen

import com.calnonia.R
import android.content.ClipData
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modal.customModalSheet
import app.theme.AppTheme
import app.theme.DarkColors
import app.theme.Dimens

/**
 * Lays out the sheet body. The button calls onDismiss directly, so the caller's lambda decides
 * what a press does, and the default does nothing.
 */
@Composable
fun gallaFenModalContent(
    onDismiss: () -> Unit = {}
) {
    // Passes darkTheme = true, so the MaterialTheme typography read below comes from this theme,
    // while colours are set explicitly from DarkColors.
    AppTheme.applyAppTheme(darkTheme = true) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DarkColors.swatch03)
                .padding(horizontal = Dimens.avatarSize, vertical = Dimens.sectionGap),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image is decorative, so contentDescription is null. It centres itself because
            // the column aligns children to the start.
            Image(
                painter = painterResource(R.drawable.artwork_preregister),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = 184.dp,
                        height = 148.dp,
                    )
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(
                modifier = Modifier.height(Dimens.gapLarge)
            )
            // fillMaxWidth together with TextAlign.Center centres the headline, which
            // Alignment.Start in the column would otherwise place at the left.
            Text(
                text = stringResource(R.string.modal_headline_incentive_share_profile),
                modifier = Modifier.fillMaxWidth(),
                color = DarkColors.swatch04,
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier.height(Dimens.gapMedium)
            )
            Text(
                text = stringResource(R.string.modal_main_incentive_share_profile),
                modifier = Modifier.fillMaxWidth(),
                color = DarkColors.swatch04,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier.height(Dimens.gapLarge)
            )
            // The icon and label form the button's content, and the icon's end padding separates
            // them.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.cardHeight),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.round_redeem_24),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = Dimens.gapMedium)
                            .size(Dimens.gapXLarge),
                        tint = DarkColors.swatch36,
                    )
                    Text(
                        text = stringResource(R.string.banner_action_earn_followers),
                        color = DarkColors.swatch35,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun gallaFenScreen(
    url: String,
    sheetState: SheetState = rememberModalBottomSheetState(),
    onDismissed: (Boolean) -> Unit = {},
) {
    // This is read during composition, so it must be taken here and not inside the copy lambda,
    // which runs later from a click.
    val clipboard: ClipboardManager = LocalClipboardManager.current
    // Copies the link to the clipboard and closes the sheet.
    val onCopy: () -> Unit = remember(url, clipboard, onDismissed) {
        {
            // The URL is used as both the clip's label and its text.
            val clip = ClipData.newPlainText(url, url)
            clipboard.setClip(ClipEntry(clip))
            // Reports false, the same value a plain sheet dismissal sends, so the caller cannot
            // tell a copy from a close.
            onDismissed(false)
        }
    }
    gallaFenScreenContent(sheetState, onDismissed, onCopy)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun gallaFenScreenContent(
    sheetState: SheetState = rememberModalBottomSheetState(),
    onDismissed: (Boolean) -> Unit = {},
    onModalDismiss: () -> Unit = {}
) {
    // Remembered per onDismissed, so customModalSheet gets a stable lambda across recompositions.
    // Every close through it reports false.
    val onDismiss: () -> Unit = remember(onDismissed) { { onDismissed(false) } }
    customModalSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
    ) {
        // The button runs only onModalDismiss, kept apart from onDismiss. From gallaFenScreen that
        // is onCopy, which copies the URL and then calls onDismissed(false) itself.
        gallaFenModalContent(onDismiss = onModalDismiss)
    }
}
