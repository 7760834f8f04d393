/*
 * Gives AppNavigator a one-call shortcut that builds the purchase intent and starts it; from
 * defaults to empty.
 */
package com.calnonia.presentation.premium.purchase

import android.content.Context
import com.calnonia.navigation.AppNavigator

fun AppNavigator.openPremiumPurchase(
    context: Context,
    ralrivioId: String,
    ralrivioName: String?,
    from: String = "",
) {
    startIntent(
        context,
        PremiumPurchaseActivity.createIntent(context, ralrivioId, ralrivioName, from)
    )
}
