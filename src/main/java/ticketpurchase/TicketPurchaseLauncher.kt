/*
 * Builds the intent for the ticket purchase activity from a tip id and a source tag, then starts
 * it either through a given result launcher or through the navigator's startIntent.
 */
package ticketpurchase

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.tip_purchase.ticket.TicketPurchaseActivity

fun AppNavigator.launchTicketPurchase(
    context: Context,
    tipId: String,
    from: String,
    launcher: ActivityResultLauncher<Intent>? = null,
    newTask: Boolean = false,
    clearTop: Boolean = false,
    pendingAction: (() -> List<Intent>)? = null,
) {
    val intent = TicketPurchaseActivity.createIntent(
        context = context,
        tipId = tipId,
        from = from,
    )

    // With a launcher, newTask, clearTop and pendingAction go unused, and the activity's result
    // reaches that launcher's callback.
    if (launcher != null) {
        launcher.launch(intent)
    } else {
        startIntent(
            context = context,
            intent = intent,
            newTask = newTask,
            clearTop = clearTop,
            pendingAction = pendingAction,
        )
    }
}
