package com.calnonia.presentation.settings.coins.purchase

import android.view.View
import com.calnonia.model.coin.CoinPack

/** The screen's root, where the coin store shows its messages. */
internal val CoinPacksActivity.coordinatorLayout: View
    get() = binding.root

/** Shows an error of the coin store through the activity's error manager. */
internal fun CoinPacksActivity.showApplicationError(error: Throwable) = manageGenericError(error)

/** The store's formatted price of the pack, as the screen reads it. */
internal fun CoinPack.getFormattedPrice(): String? = formattedPrice
