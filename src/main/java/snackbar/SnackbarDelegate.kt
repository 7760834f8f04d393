/*
 * Shows Material 3 snackbars through a SnackbarHostState and gives colors that match the style of
 * the latest request. showSnackbar stores the style, then launches a coroutine in the given scope.
 * That coroutine suspends until the snackbar ends and runs the callback that matches the result.
 * The color getters are composable and read the stored style when composed.
 */
package snackbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackbarDelegate(
    private val snackbarHostState: SnackbarHostState,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Style of the most recent request; DEFAULT until the first call.
     */
    private var state = SnackbarStyle.DEFAULT

    /**
     * Primary for DEFAULT, error for ERROR.
     */
    val snackbarBackgroundColor: Color
        @Composable get() = when (state) {
            SnackbarStyle.DEFAULT -> MaterialTheme.colorScheme.primary
            SnackbarStyle.ERROR -> MaterialTheme.colorScheme.error
        }

    /**
     * On-colors that pair with the matching background.
     */
    val snackbarContentColor: Color
        @Composable get() = when (state) {
            SnackbarStyle.DEFAULT -> MaterialTheme.colorScheme.onPrimary
            SnackbarStyle.ERROR -> MaterialTheme.colorScheme.onError
        }

    fun showSnackbar(
        state: SnackbarStyle,
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
        onDismissSnackBar: () -> Unit = {},
        onActionPerformed: () -> Unit = {}
    ) {
        // Set before launching. The host state shows snackbars one at a time, so a queued earlier
        // snackbar is drawn with the style of the newest call.
        this.state = state
        coroutineScope.launch {
            // Suspends until the snackbar times out, is dismissed or its action is pressed.
            // withDismissAction false means no close icon.
            when (snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionLabel,
                withDismissAction = false,
                duration = duration
            )) {
                SnackbarResult.Dismissed -> onDismissSnackBar()
                SnackbarResult.ActionPerformed -> onActionPerformed()
            }
        }
    }
}
