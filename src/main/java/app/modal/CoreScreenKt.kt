package app.modal

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import snackbar.SnackbarAction
import snackbar.SnackbarDelegate
import snackbar.SnackbarPresenter
import app.theme.AppTheme.applyAppTheme

/**
 * CoreScreen is the root Composable that provides the initial screen structure for the UI.
 * It wraps content with a Scaffold and defines standard positions for FAB, Snackbar.
 *
 * Snackbars are displayed through a SnackbarPresenter.
 *
 * It also accepts separate composables for FAB and for general page content.
 *
 * @param modifier external styling modifiers.
 * @param isDarkTheme whether or not current theme is in dark.
 * @param mainColor the background color of the screen.
 * @param isOverride whether the Scaffold container uses [mainColor] instead of the theme background.
 * @param snackbarAction defines the action for displaying the snackbar.
 * @param onDismissSnackBar callback handed to the presenter when the snackbar is shown.
 * @param onNavigateToBack callback to handle system back button presses.
 * @param floatingActionButton composable for the "FAB" (the composable will be rendered).
 * @param floatingActionButtonPosition where the FAB should be placed in the Scaffold.
 * @param topBar composable for the top bar of the Scaffold.
 * @param content main composable for the page body (receives [PaddingValues]).
 */
@Composable
fun CoreScreen(
  modifier: Modifier = Modifier,
  isDarkTheme: Boolean = isSystemInDarkTheme(),
  mainColor: Color = MaterialTheme.colorScheme.background,
  isOverride: Boolean = false,
  snackbarAction: SnackbarAction? = null,
  onDismissSnackBar: () -> Unit,
  onNavigateToBack: () -> Unit,
  floatingActionButton: @Composable () -> Unit = { },
  floatingActionButtonPosition: FabPosition = FabPosition.End,
  topBar: @Composable () -> Unit = { },
  content: @Composable (PaddingValues) -> Unit,
) {

  val context: Context = LocalContext.current
  // Bound to this composition. Snackbar work launched through the delegate is cancelled when
  // CoreScreen leaves composition.
  val scope: CoroutineScope = rememberCoroutineScope()

  /**
   * State that holds the current Snackbar configuration.
   * This state drives the content of the Snackbar dynamically.
   */
  val snackBarHostState: SnackbarHostState = remember { SnackbarHostState() }

  /**
   * Delegate that shows snackbars on the host state within the given scope.
   */
  val snackbarDelegate: SnackbarDelegate = remember { SnackbarDelegate(snackBarHostState, scope) }

  // remember has no keys, so the presenter keeps the first context and delegate for the life of
  // this composition.
  val snackbarPresenter: SnackbarPresenter = remember { SnackbarPresenter(context, snackbarDelegate) }

  // Displays the snackbar with the provided action and execute callback.
  snackbarAction?.let {
    // Restarts whenever the action's id changes.
    LaunchedEffect(snackbarAction.uid) {
      // Keyed only on uid, so a new action with the same uid is not shown again. If snackbarAction
      // becomes null or the uid changes, the effect is cancelled, and this child coroutine with
      // it.
      launch { snackbarPresenter.show(snackbarAction, onDismissSnackBar) }
    }
  }

  // The default for mainColor is read at the call site, before this block runs. It therefore comes
  // from the theme around CoreScreen, while scaffoldColor below reads MaterialTheme inside this
  // block.
  applyAppTheme(isDarkTheme) {

    // Root surface that enforces the container color and full-screen layout.
    Surface(modifier = Modifier.fillMaxSize(), color = mainColor) {

      // Always enabled, so while this screen is composed, system back never falls through to
      // default handling. onNavigateToBack must do any navigation.
      BackHandler(enabled = true) { onNavigateToBack() }

      // Determine the color to be used for the Scaffold container.
      // If override is true, use the mainColor
      val scaffoldColor: Color =
        if (isOverride) mainColor else MaterialTheme.colorScheme.background

      // Scaffold to provide standard page layout.
      // It provides positions for TopBar, FAB, Snackbar, and handles content padding.
      Scaffold(
        modifier = Modifier
          .fillMaxSize()
          .background(mainColor)
          .then(modifier),
        topBar = topBar,
        snackbarHost = {
          SnackbarHost(hostState = snackBarHostState) { data ->
            Snackbar(
              snackbarData = data,
              containerColor = snackbarDelegate.snackbarBackgroundColor,
              contentColor = snackbarDelegate.snackbarContentColor,
            )
          }
        },
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = scaffoldColor,
        content = content
      )
    }
  }
}
