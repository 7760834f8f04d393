/*
 * Wraps a Material3 Scaffold in a light or dark colour scheme with a remembered snackbar host. A
 * LaunchedEffect keyed on snackbarMessage shows each new message, then calls onDismissSnackbar so
 * the caller can clear it.
 */
package scaffold

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import snackbar.SnackbarAction

/**
 * A screen frame: the top bar, the content, and a snackbar showing snackbarMessage (its text, or
 * its exception's message) until it is dismissed. Back presses go to onBackPressed.
 */
@Composable
fun AppScaffold(
    isDarkTheme: Boolean,
    snackbarMessage: SnackbarAction?,
    onDismissSnackbar: () -> Unit,
    onBackPressed: () -> Unit,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // remember keeps one host state across recompositions, so a snackbar already showing is not
    // lost.
    val snackbarHostState = remember { SnackbarHostState() }
    BackHandler(onBack = onBackPressed)
    // A new message cancels the running effect and starts a new one, while an equal message does
    // not run it again.
    LaunchedEffect(snackbarMessage) {
        // An empty or null text falls back to the exception's message. When both are missing,
        // nothing is shown and onDismissSnackbar is not called.
        val text = snackbarMessage?.text?.takeIf { it.isNotEmpty() } ?: snackbarMessage?.exception?.message
        if (text != null) {
            // showSnackbar suspends until the snackbar goes away, so the dismiss callback runs
            // only after that.
            snackbarHostState.showSnackbar(text)
            onDismissSnackbar()
        }
    }
    MaterialTheme(colorScheme = if (isDarkTheme) darkColorScheme() else lightColorScheme()) {
        Scaffold(
            topBar = topBar,
            snackbarHost = { SnackbarHost(snackbarHostState) },
            content = content,
        )
    }
}
