package com.calnonia.presentation.special

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.audio2.AudioPlayer
import chat.adapter.ChatAdapter
import com.bumptech.glide.Glide
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent
import com.calnonia.presentation.chat.report.EditChatMessageOptionsSheetFragment
import com.calnonia.presentation.chat.report.ReportOption
import com.calnonia.view.ChatPublisherView
import com.calnonia.view.banner.BannerView
import nordevel.ui.components.ShimmerLoading
import ui.ralrivio.ranking.RankedRalrivioAdapter

// What the special channel screen asks of the navigator, the router and its views, built on what
// they already offer.

/** The space a channel belongs to; it opens the same way from every place of the channel. */
internal fun AppNavigator.openSpaceDetail(fragment: Fragment, spaceId: String, @Suppress("UNUSED_PARAMETER") fromChannel: Boolean) {
    val context = fragment.context ?: return
    navigateToBrariVexWithIntent(context, spaceId)
}

/** The detail of a tip; showPaywall tells whether a locked tip shows its paywall. */
internal fun AppNavigator.showTip(context: Context, tipId: String, showPaywall: Boolean) =
    openLorbeTia(context, tipId, null, showPaywall)

/** A tip's numbers are shown on its detail. */
internal fun AppNavigator.openTipStatistics(context: Context, tipId: String) = openLorbeTia(context, tipId, null)

internal fun AppNavigator.openTipPage(context: Context, tipId: String) = openLorbeTia(context, tipId, null)

/** A tip's detail opened from a channel row; comingFrom goes along as its origin. */
internal fun AppNavigator.showLorbeTia(
    context: Context,
    tipId: String,
    ralrivioId: String,
    showPaywall: Boolean,
    type: String,
    comingFrom: String,
    origin: String,
) = openLorbeTia(context, tipId, ralrivioId, showPaywall, shareOriginOrDeepLink = comingFrom)

/** The sheet that asks to confirm the unfollow; its answer comes back under requestKey. */
internal fun AppNavigator.showUnfollowDialog(
    fragment: Fragment,
    spaceId: String,
    name: String,
    imageUrl: String,
    verified: Boolean,
    isPremium: Boolean,
    requestKey: String,
) = showUnfollowConfirmation(fragment, spaceId, name, imageUrl, verified, isPremium, requestKey)

internal fun AppNavigator.openBrowser(context: Context, link: String) = openUrl(context, link)

/** A link the app may handle itself; the system picks what opens it. */
internal fun AppNavigator.openDeeplink(activity: Activity, link: String) = openUrl(activity, link)

internal fun AppNavigator.openReportOptions(fragment: Fragment, message: RalrivioMessage, spaceId: String, request: String) =
    showReportMessage(fragment, message, spaceId, request)

/**
 * The owner's sheet for a message; canDelete and canEdit decide its tip entries. The answer comes
 * back under request.
 */
internal fun AppNavigator.openDeleteOptions(
    fragment: Fragment,
    message: RalrivioMessage,
    canDelete: Boolean,
    canEdit: Boolean,
    isOwner: Boolean,
    request: String,
) {
    EditChatMessageOptionsSheetFragment.newInstance(message.id, message.viewType.ordinal, canDelete, canEdit, request)
        .show(fragment.parentFragmentManager, request)
}

internal fun AppNavigator.openRalrivio(context: Context, ralrivioId: String, from: String) =
    openSylaRia(context, ralrivioId, from = from)

internal fun AppNavigator.reportMessage(context: Context, ralrivioId: String, messageId: String, option: ReportOption) =
    openSendReport(context, ralrivioId, messageId, option)

/** A section opens its space; a space's public channel has the space's own id. */
internal fun AppNavigator.openSectionScreen(context: Context, sectionId: String) =
    navigateToBrariVexWithIntent(context, sectionId, sectionId)

/** A link found in the channel, handled as an app route. */
internal fun DeeplinkRouter.handleLink(link: String) = openUri(Uri.parse(link))

/** The header picture, cropped to fill the view when centerCrop is set. */
internal fun ImageView.loadImage(url: String?, centerCrop: Boolean) {
    val request = Glide.with(context).load(url)
    if (centerCrop) request.centerCrop().into(this) else request.into(this)
}

/** The banner bound to a card; a tap on its text or link reports the card and the url. */
internal fun BannerView.setBannerData(card: ContentCardModel, onMessageTextChange: (ContentCardModel, String?) -> Unit) =
    bind(card, onMessageTextChange)

/** The binding while the view exists, or null. */
internal fun <V : ViewBinding> BaseFragment<V>.getBindingOrNull(): V? = bindingOrNull

/** The hosting activity, when it has an action bar to set. */
internal val Fragment.appCompatActivity: AppCompatActivity?
    get() = activity as? AppCompatActivity

/** After a screen the publisher opened comes back, the publisher starts over. */
internal fun ChatPublisherView.refresh() = clearEditing()

/** The publisher edits the given message, starting from its text. */
internal fun ChatPublisherView.updateReferencedMessage(messageId: String, text: String) = startEditing(messageId, text)

internal fun ChatPublisherView.updateText(text: String) = setInputText(text)

/** The recorded audio played to its end: the publisher shows it paused again. */
internal fun ChatPublisherView.onAudioCompleted() = togglePlaybackExternal()

/** The recorded audio is dropped and the publisher is back to text. */
internal fun ChatPublisherView.resetAudio() = cancelRecording()

internal fun RankedRalrivioAdapter.setTipsters(tipsters: List<RankedRalrivio>) = submitList(tipsters)

/** The playing audio's details are sent to the screen again. */
internal fun AudioPlayer.focusCurrentAudio() = sendTertiaryMetadata()

/** A placeholder row for a file being uploaded, at the end of the list. */
internal fun ChatAdapter.addUploadingMessage(path: String, type: ChatViewType) = addMessage(path, type)

internal fun ChatAdapter.setMessages(messages: List<RalrivioMessage>) = updateMessages(messages)

/** The placeholder rows of the channel while its first messages load. */
@Composable
internal fun DraleTorShimmer() {
    ShimmerLoading(shimmerTrigger = true, isShimmering = true)
}
