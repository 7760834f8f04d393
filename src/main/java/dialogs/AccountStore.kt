package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The plain alert dialogs of the account and settings screens. A null context shows nothing.
 */
object AccountStore {

    /** Title, message and an OK button; only OK runs positiveAction, cancelling does nothing. */
    fun showConfirmation(context: Context?, title: String, message: String, positiveAction: () -> Unit) {
        context ?: return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> positiveAction() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Title and description with a single OK button that only closes the dialog. */
    fun showInfoDialog(context: Context?, title: String, description: String) {
        context ?: return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Title and description; OK runs onPositiveTapped, cancelling does nothing. */
    fun showConfirmDialog(context: Context?, title: String, description: String, onPositiveTapped: () -> Unit) =
        showConfirmation(context, title, description, onPositiveTapped)

    /**
     * Title, message and the given button texts; the positive button runs onPositive, and any
     * other way of closing the dialog (negative button, back, outside tap) runs onDismiss.
     */
    fun showConfirmDialog(
        context: Context?,
        title: String,
        message: String,
        positiveButton: String,
        negativeButton: String,
        onPositive: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        context ?: return
        var confirmed = false
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ ->
                confirmed = true
                onPositive()
            }
            .setNegativeButton(negativeButton, null)
            .setOnDismissListener { if (!confirmed) onDismiss() }
            .show()
    }
}
