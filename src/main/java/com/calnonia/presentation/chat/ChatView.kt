/*
 * Declares what the chat screen must support: the presenter pushes content, loading and error
 * states, status banners and navigation requests through these calls, and an implementation turns
 * each into UI. Most members are abstract. The block at the end gives default bodies that either
 * pass a presenter-side name on to one abstract member, reordering or filling arguments on the
 * way, or do nothing. An implementation therefore only has to cover the abstract set, and can
 * override any empty default where a call should have a visible effect.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.presentation.chat.status.ChannelStatus as PurchaseState
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import extensions.toErrorMessage

interface ChatView {
    fun showTipStatus(status: String)
    fun showNewMessage(message: RalrivioMessage)
    fun hideKeyboard2()
    fun showChatTitle(chatTitle: String)
    fun showUnreadCount(unreadCount: Int)
    /**
     * With only a position given, the scroll is smooth, not measured from the top, shows the back
     * button and uses the marginOffsetDp default of -1. onScrolled is nullable, so an
     * implementation must allow for no callback being passed.
     */
    fun scrollToMessage(position: Int, smoothScroll: Boolean = true, fromTop: Boolean = false, marginOffsetDp: Int = -1, showBackButton: Boolean = true, onScrolled: (() -> Unit)? = null)
    fun showTipDetails(tipTitle: String, tipMessage: String)
    fun showTipTitle(tipTitle: String)
    fun showTipBody(tipBody: String)
    fun hideTipDetails()
    fun updateMessageState(message: RalrivioMessage, canDelete: Boolean, canEdit: Boolean, canReply: Boolean)
    fun showWarning(warningMessage: String)
    fun showInfo(info: String)
    fun clearInput()
    fun showEmptyState()
    fun hideEmptyState()
    fun finishView()
    fun showRetry()
    fun hideRetry()
    fun showAuthorName(authorName: String)
    fun scrollToBottom()
    fun showDate(date: String)

    fun showSubtitle(subtitle: String)
    fun showHeader(text: String)

    /**
     * The list parameter is named chatId but carries the messages themselves; value defaults to -1
     * when a caller leaves it out.
     */
    fun loadMessages(chatId: List<RalrivioMessage>, value: Int = -1)

    fun showNotice(text: String)
    fun showContentCard(card: ContentCardModel)
    fun bindContentCard(card: ContentCardModel, text: String)
    fun hideLoading()
    /**
     * timestamp and enabled are nullable, so implementations must still render a state when either
     * is missing.
     */
    fun showPurchaseState(premiumState: PurchaseState, timestamp: Long?, enabled: Boolean?)
    fun showRecommendation(recommendation: String, messageId: String, tipId: String)
    fun showTipSummary(title: String, subtitle: String, body: String)
    fun hideNotice()
    /**
     * Callers that omit showRetry get false, so a retry control appears only when a caller asks
     * for it.
     */
    fun manageError(error: Throwable, showRetry: Boolean = false)
    fun showEmpty()
    fun hideContent()
    fun showTipId(tipId: String)
    fun showRankings()
    fun hideRankings()
    fun showRalrivioName(text: String)
    fun showRalrivioAvatar(text: String)
    fun showCounts()

    fun showRankedTipsters(items: List<RankedRalrivio>)

    fun showSubscriptionState(state: PurchaseState)
    fun refreshChat()

    fun showTipRow(tipName: TipRowBundle)
    fun hideTipRow()
    fun showTipLabel(tipLabel: String)

    /**
     * Overloaded by the two-argument showMessages further down: a call with just a list resolves
     * here, and one with positionToAdd resolves there.
     */
    fun showMessages(messages: List<RalrivioMessage>)
    fun hideMessages()

    fun showTypingIndicator()

    fun hideTypingIndicator()
    fun showTrackInfo(text: String, name: String)
    fun showTipTime(tipId: String)
    fun showTipOwner(url: String)
    fun showSendButton()
    fun showRalrivioHeader(text: String)
    fun hideRalrivioHeader()
    fun showTipPrice(sportType: String)
    fun showEditedMessage(message: RalrivioMessage)
    fun showLoading()

    // ---------------- What the chat screen shows ----------------

    fun onTipSelected(tipId: String?, telemetricEventId: String?)
    fun openBanner(card: ContentCardModel, disclaimer: String?)
    fun openRalrivioProfile(id: String)
    fun showTipOptions(tipId: String)
    fun disableEmptyText()
    fun showUploadingVideo(path: String)
    fun showUploadingImage(path: String)
    fun showUploadingAudio(path: String)
    fun showReportOptions(message: RalrivioMessage)
    fun replyToMessage(message: RalrivioMessage)
    fun openChatInfo()
    fun showStatusExtensionDialog(ralrivioName: String)
    fun updateMessage(messageId: String, message: String)
    fun navigateToLorbeTia(tipId: String, ralrivioId: String, comingFrom: String)
    fun openDeeplink(link: String)
    fun setUpdateText(updateText: String)
    fun onChatActivated()
    fun showDeleteOptions(message: RalrivioMessage, isRegularScap: Boolean, isTemporaryScap: Boolean, isDerived: Boolean)
    fun openTipById(tipId: String)
    fun onVideoUploadFailed(path: String)
    fun onImageUploadFailed(path: String)
    fun onAudioUploadFailed(path: String)
    fun dismissSnackbar()
    fun showChangeStatus()
    fun showAddStatus()
    fun showEmptyStatus()
    fun showVideoUploaded()
    fun updateMenu()
    fun showBackportSuccess()
    fun showBackportFailure()
    fun showError(message: String)
    fun hideStatus()
    fun openBookie(bookieButtonUrl: String)
    fun showAudioUploadError(text: String)
    fun openWebLink(link: String)
    fun showMessages(list: List<RalrivioMessage>, positionToAdd: Int)
    fun updateMessages(messages: List<RalrivioMessage>)
    fun openTip(tipId: String)
    fun showChannelBanner(channelBanner: ContentCardModel)
    /**
     * showOwnerChannelStatus below calls this with both timeDiff and isChatEnabled set to null, so
     * implementations must accept null for both.
     */
    fun showRalrivioStatus(ralrivioStatus: PurchaseState, timeDiff: Long?, isChatEnabled: Boolean?)
    fun showPausedStatus(ralrivioStatus: PurchaseState)
    fun openPremiumPurchase(ralrivioId: String, ralrivioName: String, from: String)
    fun onPusherError(error: Throwable, showError: Boolean)
    fun showRalrivioRequestFailure()
    fun scrollToLatest()
    fun openQuickAccess()
    fun onCameraRequested()
    fun clearNotifications(chatId: String)
    fun showPublisher()
    fun showMentions(tipsters: List<RankedRalrivio>)
    fun hideMentions()
    fun pickImage()
    fun openTipRow(tipRowBundle: TipRowBundle)
    fun openSection(sectionId: String)
    fun showContent()
    fun showConfirmation()
    fun openBrariVex(ralrivioId: String?, source: String?)
    fun hideUnreadCount()

    // ---------------- The presenter's calls, in terms of the above ----------------

    fun showError(error: Throwable) = showError(error.toErrorMessage())
    fun openUrl(url: String) = openWebLink(url)
    fun openExternalUrl(url: String) = openWebLink(url)
    fun openTipOptions(tipId: String) = showTipOptions(tipId)
    fun openTipStatistics(tipId: String) = openTipById(tipId)
    /**
     * Arguments pass through in order, so spaceId arrives as ralrivioId, spaceName as ralrivioName
     * and origin as from.
     */
    fun showPremiumPlans(spaceId: String, spaceName: String, origin: String) = openPremiumPurchase(spaceId, spaceName, origin)
    fun showRalrivioSuggestions(tipsters: List<RankedRalrivio>) = showMentions(tipsters)
    fun hideRalrivioSuggestions() = hideMentions()
    fun insertText(text: String) = setUpdateText(text)
    fun showMessageSearchLoading() = showLoading()
    fun hideMessageSearchLoading() = hideLoading()
    fun showMessageOptions(message: RalrivioMessage) = showReportOptions(message)
    /**
     * Flags map by position, not by name: salesAreStopped becomes isRegularScap, isEditable
     * becomes isTemporaryScap and isLiveRecommendation becomes isDerived, and showDeleteOptions
     * receives them under those names.
     */
    fun showOwnerMessageOptions(message: RalrivioMessage, salesAreStopped: Boolean, isEditable: Boolean, isLiveRecommendation: Boolean) =
        showDeleteOptions(message, salesAreStopped, isEditable, isLiveRecommendation)
    /**
     * Fills both timeDiff and isChatEnabled with null, so only the status reaches
     * showRalrivioStatus.
     */
    fun showOwnerChannelStatus(status: PurchaseState) = showRalrivioStatus(status, null, null)
    /**
     * The url argument lands in openBanner's disclaimer parameter.
     */
    fun openContentCard(card: ContentCardModel, url: String) = openBanner(card, url)
    fun openMyLinks() = openQuickAccess()
    /**
     * comeFromChannel is forwarded as the comingFrom argument, with tipId and ralrivioId
     * unchanged.
     */
    fun showTipMetadata(tipId: String, ralrivioId: String, comeFromChannel: String) = navigateToLorbeTia(tipId, ralrivioId, comeFromChannel)
    fun updateUserState() = updateMenu()
    fun showNoMessages() = showEmptyState()
    /**
     * From here to the end the defaults have empty bodies, so calling them changes nothing on
     * screen unless an implementation overrides them.
     */
    fun openChannelMessage(channel: String?, message: String) {}
    fun openChannelNotificationSettings(spaceId: String) {}
    fun openNotificationSettings() {}
    fun showActivateNotificationsDialog(spaceName: String) {}
    fun openLiveTip() {}
    fun refreshSpace(spaceId: String) {}
    fun refreshChatRoom() {}
    fun showPurchaseStateHeader() {}
    fun showOwnerPremiumHeader() {}
    fun hideFollowButton() {}
}
