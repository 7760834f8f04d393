package com.calnonia.presentation.channels

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.audio2.AudioPlayer
import com.calnonia.model.banner.Banner
import com.calnonia.model.chat.Channel
import com.calnonia.model.chat.ChannelElement
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.chat.ChatActivity
import com.calnonia.presentation.main.MainTab
import com.calnonia.presentation.settings.promote.PromoteLinkFragment
import com.calnonia.presentation.settings.promote.PromotionType
import extensions.ViewUtils

/*
 * What the channel list and its presenter call beyond the members of the classes they use.
 */

/** The element's channel; throws for a banner element, so guard with isChannel. */
internal val ChannelElement.channel: Channel
    get() = getChannel()

/** The banner's placement in lower case, as the bookie ad events carry it. */
internal val Banner.placementName: String
    get() = getPlacementName()

/** The unread notifications count the presenter last received. */
internal fun ChannelsPresenter.getUnreadCount(): Int = unreadCount

/** A tap on the audio bar: the player asks the screen to go to the message the audio comes from. */
internal fun AudioPlayer.openPlayer() = showSource()

/** Fades the view out, then hides it. */
internal fun ViewUtils.hideAnimated(view: View) {
    view.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
        hide(view)
        view.alpha = 1f
    }.start()
}

/** Shows the view and fades it in. */
internal fun ViewUtils.showAnimated(view: View) {
    view.alpha = 0f
    show(view)
    view.animate().alpha(1f).setDuration(FADE_MILLIS).start()
}

private const val FADE_MILLIS = 200L

internal fun AppNavigator.openExplore(context: Context) = openMain(context, MainTab.EXPLORE)

internal fun AppNavigator.openNotifications(context: Context) = openNotificationCenter(context, from = "channels_tab")

/** The tipster's channel (the channel chat screen); nothing happens without an id. */
internal fun AppNavigator.openChat(context: Context, ralrivioId: String?, from: String? = null, visitTime: Long? = null) {
    ralrivioId ?: return
    navigate(context, ChatActivity.newIntent(context, ralrivioId, visitTime = visitTime))
}

/** The share sheet with the text, titled with the tipster's name. */
internal fun AppNavigator.shareRalrivio(context: Context, ralrivioName: String, shareText: String, ralrivioId: String, from: String) =
    shareText(context, ralrivioName, shareText, ralrivioId, from)

/** The unfollow sheet of a channel, answering under requestCode on the fragment's manager. */
internal fun AppNavigator.openUnfollowDialog(fragment: Fragment, ralrivioId: String, share: Boolean, silence: Boolean, requestCode: String) =
    showUnfollowRalrivio(fragment, ralrivioId, ralrivioId, challenge = silence, channelId = share, code = requestCode)

/** The promote dialog of the kind, with the link and its secondary link. */
internal fun AppNavigator.openPromote(fragment: Fragment, type: PromotionType, url: String?, secondaryUrl: String?, from: String) =
    PromoteLinkFragment.newInstance(type, url, secondaryUrl, from).show(fragment.parentFragmentManager, "PROMOTE_LINK")
