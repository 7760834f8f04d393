/*
 * Shows caller content in a Material 3 modal bottom sheet with a fixed container colour and
 * rounded top corners. Inside the sheet, the content is wrapped in the app theme.
 */
package app.modal

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.theme.DarkColors
import app.theme.Dimens

/**
 * visible defaults to the system dark-theme setting and is used only by applyAppTheme. sheetState
 * defaults to a remembered state, and onDismiss is forwarded as the dismiss request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun customModalSheet(
    visible: Boolean = isSystemInDarkTheme(),
    sheetState: SheetState = rememberModalBottomSheetState(),
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit
) {

    ModalBottomSheet(
        containerColor = DarkColors.swatch03,
        shape = RoundedCornerShape(
            topStart = Dimens.gapLarge,
            topEnd = Dimens.gapLarge
        ),
        onDismissRequest = onDismiss,
        sheetState = sheetState
    ) {
        // The theme is applied inside the sheet, so the content follows the theme chosen by
        // visible.
        AppTheme.applyAppTheme(visible) {
            content()
        }
    }

}
