package com.calnonia.presentation.premium.guarantee_price

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator

/**
 * Shows the guarantee-price sheet on the caller's parent fragment manager, tagged with its class
 * name.
 */
fun showGuaranteePriceSheet(navigator: AppNavigator, fragment: Fragment) {
    GuaranteeTipPriceSheetFragment.newInstance()
        .show(fragment.parentFragmentManager, GuaranteeTipPriceSheetFragment::class.java.simpleName)
}

/**
 * Shows the guarantee-price edit sheet on the caller's parent fragment manager, tagged with its
 * class name.
 */
fun AppNavigator.showGuaranteeTipPriceEditSheet(fragment: Fragment) {
    GuaranteeTipPriceEditSheetFragment.create()
        .show(fragment.parentFragmentManager, GuaranteeTipPriceEditSheetFragment::class.java.simpleName)
}

/**
 * After the tier was saved, the confirmation sheet with the new ticket price follows on the same
 * fragment manager.
 */
fun AppNavigator.notifyGuaranteePriceUpdated(fragment: Fragment) {
    GuaranteeTipPriceConfirmationSheetFragment.create()
        .show(fragment.parentFragmentManager, GuaranteeTipPriceConfirmationSheetFragment::class.java.simpleName)
}
