/*
 * Draws the spaces list's empty state as a centred column with a message and a text button. The
 * message depends on the filter type, and the button's label is the same for every filter. The
 * second overload only renames and reorders the arguments and calls the first.
 */
package app.space.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.SecondaryTextColor
import com.calnonia.R
import com.calnonia.core.model.SpaceEmptyStateUiType

/**
 * Shown when the active filter leaves no channel: a message for that filter and a button, whose
 * label comes from SpaceEmptyStateSingletons, that runs onCtaClick.
 */
@Composable
fun SpaceEmptyState(status: SpaceEmptyStateUiType, onCtaClick: () -> Unit) {
    // The column fills the width with 24dp padding and puts a 16dp gap between the message and the
    // button.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The message is centred and drawn in SecondaryTextColor.
        Text(
            text = stringResource(status.messageRes()),
            style = TextStyle(fontSize = 16.sp, lineHeight = 21.sp, textAlign = TextAlign.Center, color = SecondaryTextColor),
        )
        // The button content is one shared lambda object, so only onCtaClick differs between
        // filters.
        TextButton(onClick = onCtaClick, content = SpaceEmptyStateSingletons.`lambda-1`)
    }
}

/** SpaceEmptyState under the argument names the spaces list uses (it passes them by name). */
@Composable
fun SpaceEmptyState(action: () -> Unit, emptyStateType: SpaceEmptyStateUiType) =
    SpaceEmptyState(status = emptyStateType, onCtaClick = action)

/**
 * This when has no else branch, so a new SpaceEmptyStateUiType entry won't compile until it is
 * given a message string here.
 */
private fun SpaceEmptyStateUiType.messageRes() = when (this) {
    SpaceEmptyStateUiType.ALL -> R.string.space_empty_state_all
    SpaceEmptyStateUiType.PREMIUM -> R.string.space_empty_state_premium
    SpaceEmptyStateUiType.SPECIAL -> R.string.space_empty_state_special
    SpaceEmptyStateUiType.FREE -> R.string.space_empty_state_free
}
