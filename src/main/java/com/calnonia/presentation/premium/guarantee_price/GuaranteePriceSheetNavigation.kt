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
