/*
 * Shows the pending-purchase dialog over a fragment after removing any fragment already tagged
 * "dialog". It also offers a form that takes the navigator as its first argument.
 */
package com.calnonia.presentation.tip_purchase.pending

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator

fun AppNavigator.showPendingDialog(fragment: Fragment) {
    val transaction = fragment.parentFragmentManager.beginTransaction()
    val previous = fragment.parentFragmentManager.findFragmentByTag("dialog")
    // The removal shares the show transaction, so only one tagged dialog remains.
    if (previous != null) {
        transaction.remove(previous)
    }
    // Recording this on the back stack means popping it removes the dialog.
    transaction.addToBackStack(null)
    PendingPurchaseDialogFragment.create().show(transaction, "dialog")
}

/** [showPendingDialog] with the navigator as first argument. */
@JvmName("showPendingDialogWith")
fun showPendingDialog(navigator: AppNavigator, fragment: Fragment) = navigator.showPendingDialog(fragment)
