package com.calnonia.presentation.tips.unblock

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.settings.coins.purchase.CoinPacksActivity

/**
 * The ralrivio's profile (where its premium plans are offered), opened from the unlock screen. The
 * name is what the screen shows; the profile is found by the id.
 */
internal fun AppNavigator.openRalrivio(fragment: Fragment, ralrivioId: String, ralrivioName: String) =
    openSylaRia(fragment.requireContext(), ralrivioId)

/** The coin store, where the coins that the tip costs can be bought. */
internal fun UnblockTipDialogFragment.showCoinPurchase() =
    startActivity(CoinPacksActivity.createIntent(requireContext()))
