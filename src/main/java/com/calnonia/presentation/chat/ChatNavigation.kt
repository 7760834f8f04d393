package com.calnonia.presentation.chat

import android.content.Context
import androidx.fragment.app.Fragment
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent
import com.calnonia.presentation.chat.report.EditChatMessageOptionsSheetFragment
import com.calnonia.presentation.chat.report.ReportOption

/*
 * The navigation the chat screen asks for, built on the navigator's own screens.
 */

fun AppNavigator.openRalrivioProfile(fragment: Fragment, ralrivioId: String) =
    openSylaRia(fragment.requireContext(), ralrivioId)

fun AppNavigator.showTipOptions(fragment: Fragment, tipId: String) = showTipPremiumInfo(fragment, tipId)

fun AppNavigator.showReportOptions(fragment: Fragment, message: RalrivioMessage, spaceId: String, request: String) =
    showReportMessage(fragment, message, spaceId, request)

/** The edit and delete sheet of the channel owner; its result comes back under request. */
fun AppNavigator.showDeleteOptions(
    fragment: Fragment,
    message: RalrivioMessage,
    tipPaused: Boolean,
    showPaused: Boolean,
    isDerived: Boolean,
    request: String,
) {
    EditChatMessageOptionsSheetFragment.newInstance(message.id, message.viewType.ordinal, tipPaused, showPaused, request)
        .show(fragment.parentFragmentManager, request)
}

fun AppNavigator.openChatInfo(context: Context) = openContentPage(context)

/** Tip detail from a chat row; the room type goes along as its origin. */
fun AppNavigator.openLorbeTia(
    context: Context,
    tipId: String?,
    ralrivioId: String?,
    animate: Boolean,
    ralrivioStatus: String?,
    roomType: String?,
) = openLorbeTia(context, tipId, ralrivioId, shareOriginOrDeepLink = roomType)

fun AppNavigator.openTip(context: Context, tipId: String) = openLorbeTia(context, tipId, null)

fun AppNavigator.openBookie(context: Context, bookieUrl: String) = openExternalUrl(context, bookieUrl)

/** A section opens its space; a space's public channel has the space's own id. */
fun AppNavigator.openSection(context: Context, sectionId: String) =
    navigateToBrariVexWithIntent(context, sectionId, sectionId)

fun AppNavigator.reportMessage(context: Context, ralrivioId: String, messageId: String, option: ReportOption) =
    openSendReport(context, ralrivioId, messageId, option)

/** Opens a deep link or app route inside the app. */
fun DeeplinkRouter.route(link: String) = openRoute(link)
