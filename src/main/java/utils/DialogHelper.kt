package utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Plain confirmation dialogs. */
object DialogHelper {
    /** Shows a dialog with a title, a message and two buttons; each button runs its action. */
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
            .setNegativeButton(negativeText) { _, _ -> onNegative() }
            .show()
    }

    /** showDialog under the name the special channel calls it by. */
    fun showConfirmationDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) = showDialog(context, title, message, positiveText, negativeText, onPositive, onNegative)
}
