/*
 * Adds a navigator shortcut that starts ReferralCodeActivity through navigate.
 */
package com.calnonia.presentation.referralcode

import android.content.Context
import com.calnonia.navigation.AppNavigator

fun AppNavigator.openReferralCode(context: Context) {
    navigate(context, ReferralCodeActivity.createIntent(context))
}
