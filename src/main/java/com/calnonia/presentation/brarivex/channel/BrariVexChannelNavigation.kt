package com.calnonia.presentation.brarivex.channel

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.chat.publish.recommended_live.showRecommendedTipPublish
import com.calnonia.presentation.chat.report.ReportOption
import com.calnonia.presentation.premium.purchase.openPremiumPurchase

// The screens the channel opens, under the names the channel screen calls them by.

/**
 * The info of a space is its tipster's profile. Nothing opens once the fragment is detached.
 */
internal fun AppNavigator.showBrariVex(fragment: Fragment, spaceId: String) {
    val context = fragment.context ?: return
    openSylaRia(context, spaceId, from = "space")
}

/** A custom tab from any context. */
internal fun AppNavigator.openCustomTab(context: Context, url: String) =
    if (context is Activity) openCustomTab(context, url) else openCustomTabWithWarmup(context, url)

/** A link opened outside the channel, in the in-app browser. */
internal fun AppNavigator.openBrowser(activity: Activity, link: String) = openLink(activity, link)

/** The detail of a tip. */
internal fun AppNavigator.openTip(context: Context, tipId: String) = openLorbeTia(context, tipId, null)

/** The report form for a channel message. */
internal fun AppNavigator.openReportForm(
    context: Context,
    ralrivioId: String,
    messageId: String,
    option: ReportOption
) = openSendReport(context, ralrivioId, messageId, option)

/** A deep link found in a channel message. */
internal fun DeeplinkRouter.handleDeeplink(link: String) = openUri(Uri.parse(link))

/** openPremiumPurchase with the navigator as first argument. */
internal fun openPremiumPurchase(
    navigator: AppNavigator,
    context: Context,
    ralrivioId: String,
    ralrivioName: String?,
    from: String
) = navigator.openPremiumPurchase(context, ralrivioId, ralrivioName, from)

/** showRecommendedTipPublish with the navigator as first argument. */
internal fun showRecommendedTipPublish(
    navigator: AppNavigator,
    fragment: Fragment,
    sectionId: String,
    path: String,
    imageHeight: Int?,
    imageWidth: Int?
) = navigator.showRecommendedTipPublish(fragment, sectionId, path, imageHeight, imageWidth)
