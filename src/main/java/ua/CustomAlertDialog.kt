/*
 * Shows a themed Material 3 alert dialog whose title, message and button labels come from string
 * resource ids, with one confirm button and an optional second button. Dismissing the dialog runs
 * the second button's callback and then onDismiss.
 */
package ua

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnonia.R
import app.theme.AppTheme.applyAppTheme

/**
 * The dialog never hides itself; it stays visible until the caller stops composing it, so the
 * callbacks must change that state.
 */
@Composable
fun CustomAlertDialog(
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes buttonRes: Int = R.string.dialog_ok,
    @StringRes optionalButtonRes: Int? = null,
    onButtonClick: () -> Unit = {},
    onOptionalClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    applyAppTheme(
        content = {
            Column{
                AlertDialog(
                    onDismissRequest = {
                        onOptionalClick()
                        onDismiss()
                    },
                    confirmButton = {
                        TextButton(onClick = onButtonClick) {
                            Text(stringResource(buttonRes))
                        }
                    },
                    dismissButton = {
                        if (optionalButtonRes != null) {
                            TextButton(onClick = onOptionalClick) {
                                Text(stringResource(optionalButtonRes))
                            }
                        }
                    },
                    title = {
                        Text(stringResource(titleRes))
                    },
                    text = {
                        Text(stringResource(messageRes))
                    }
                )
            }

        }
    )
}
