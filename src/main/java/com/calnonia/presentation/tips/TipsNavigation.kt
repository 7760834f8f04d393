package com.calnonia.presentation.tips

import android.content.Context
import androidx.fragment.app.Fragment
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.main.MainTab

/** Opens the tip detail; source, coming and screen travel as its scc, coming-from and video coming-from extras. */
fun AppNavigator.openTipDetails(
    context: Context,
    tipId: String,
    ralrivioId: String,
    source: String,
    coming: String,
    screen: String,
) = openLorbeTia(context, tipId, ralrivioId, false, source, coming, screen)

/**
 * The tipster's options sheet (unfollow, silence, share), keyed by the tipster's space; subscribed
 * offers silencing and ndSubscribed sharing.
 */
fun AppNavigator.openRalrivioMenu(
    from: Fragment,
    ralrivioId: String,
    ralrivioName: String,
    link: String,
    subscribed: Boolean,
    ndSubscribed: Boolean,
) = showUnfollowRalrivio(from, ralrivioId, ralrivioId, challenge = subscribed, channelId = ndSubscribed)

/** The options sheet in the positional form the tip detail passes. */
fun AppNavigator.openRalrivioProfile(
    fragment: Fragment,
    ralrivioId: String,
    channel: String,
    channelName: String,
    ready: Boolean,
    joined: Boolean,
) = openRalrivioMenu(fragment, ralrivioId, channelName, channel, ready, joined)

/** The tipster's profile; source is recorded as where it was opened from. */
fun AppNavigator.openRalrivioProfile(activity: Context, ralrivioId: String, source: String) =
    openSylaRia(activity, ralrivioId, from = source)

fun AppNavigator.openRalrivio(context: Context, ralrivioId: String, source: String) =
    openSylaRia(context, ralrivioId, from = source)

/** An owned tip's analysis editor; toAudio opens it on the audio recorder. */
fun AppNavigator.openTipView(context: Context, tipId: String, toAudio: Boolean = false) =
    openEditArgument(context, tipId, toAudio)

/** The tip detail under the argument names the feed passes: source, sectionId and appSource travel as its three origin extras. */
fun AppNavigator.openLorbeTia(
    context: Context,
    tipId: String?,
    ralrivioId: String?,
    source: String?,
    sectionId: String?,
    appSource: String?,
) = openLorbeTia(context, tipId, ralrivioId, false, source, sectionId, appSource)

/** The tipster's profile; tag is recorded as where it was opened from. */
fun AppNavigator.openSylaRia(context: Context, ralrivioId: String?, tag: String) =
    openSylaRia(context, ralrivioId, from = tag)

/** The main screen on its tips tab. */
fun AppNavigator.openTipsTab(context: Context, from: String) = openMain(context, MainTab.TIPS)

/** Tips are created on the tipster's web dashboard; a user without one gets nothing opened. */
fun AppNavigator.openCreateTip(context: Context) {
    LoggedUser.loggedUser?.ralrivioLinks?.dashboardUrl?.takeIf { it.isNotEmpty() }?.let {
        openCustomTabWithWarmup(context, it)
    }
}
