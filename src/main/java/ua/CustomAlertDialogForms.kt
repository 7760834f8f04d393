package ua

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.calnonia.R

/**
 * [CustomAlertDialog] under the names the account screen passes: the title and body texts, the
 * confirm button text, and its confirm and dismiss callbacks.
 */
@Composable
fun CustomAlertDialog(
    @StringRes title: Int,
    @StringRes bodyText: Int,
    @StringRes confirmButtonText: Int = R.string.dialog_ok,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = onConfirm,
) = CustomAlertDialog(
    titleRes = title,
    messageRes = bodyText,
    buttonRes = confirmButtonText,
    onButtonClick = onConfirm,
    onDismiss = onDismiss,
)
