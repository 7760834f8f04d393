package com.calnonia.presentation.tipsters.new_detail

import android.content.Context
import androidx.fragment.app.Fragment
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent

/*
 * The navigator calls of the tipster profile screen, under the names the screen uses.
 */

/** An image shown full screen. */
internal fun AppNavigator.openImagePreview(context: Context, url: String) = openImageDetail(context, url)

/**
 * The ralrivio's space: on the given channel section when there is one, with its chat tab when
 * showChat is set, and on its subscribe screen when showPremium is set.
 */
internal fun AppNavigator.openRalrivioChannel(
    fragment: Fragment,
    ralrivioId: String,
    channelId: String,
    channelName: String,
    showPremium: Boolean,
    showChat: Boolean,
) = navigateToBrariVexWithIntent(
    fragment.requireContext(),
    ralrivioId,
    sectionId = channelId.ifEmpty { null },
    includeChatTab = showChat,
    openSubscribeScreen = showPremium,
)

/** The stats time filter sheet; its choice comes back under FILTER_STATS. */
internal fun AppNavigator.showStatsFilter(fragment: Fragment) = showFilterStatsTime(fragment, false)

/** The logged ralrivio's own dashboard page; nothing when the user has no dashboard link. */
internal fun AppNavigator.openCustomTab(context: Context) {
    LoggedUser.loggedUser?.ralrivioLinks?.dashboardUrl?.let { openCustomTabWithWarmup(context, it) }
}
