package com.calnonia.presentation.chat

import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.purchase.PurchaseState
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Display contract for the chat screen. Every method returns Unit, so the only way an
 * implementation reports back is the onCompleted callback of scrollToMessage.
 */
interface ChatView {
    fun showTipStatus(tipStatus: String)
    fun showNewMessage(message: RalrivioMessage)
    fun hideKeyboard2()
    fun showChatTitle(chatTitle: String)
    fun showUnreadCount(unreadCount: Int)
    /**
     * Only onCompleted signals that the scroll has finished. With the default null, nothing is
     * reported.
     */
    fun scrollToMessage(position: Int, smooth: Boolean = true, fromTop: Boolean = false, marginOffsetDp: Int = -1, forceImmediatePosition: Boolean = true, onCompleted: (() -> Unit)? = null)
    fun showTipDetails(tipTitle: String, tipMessage: String)
    fun showTipTitle(tipTitle: String)
    fun showTipBody(tipBody: String)
    fun hideTipDetails()
    fun updateMessageState(message: RalrivioMessage, canDelete: Boolean, canEdit: Boolean, canReply: Boolean)
    fun showWarning(warningMessage: String)
    fun showInfo(infoMessage: String)
    fun clearInput()
    fun showEmptyState()
    fun hideEmptyState()
    fun finishView()
    fun showRetry()
    fun hideRetry()
    fun showAuthorName(authorName: String)
    fun scrollToBottom()
    fun showDate(date: String)

    fun showSubtitle(text: String)
    fun showHeader(text: String)

    fun loadMessages(chatId: List<RalrivioMessage>, value: Int = -1)

    fun showNotice(text: String)
    fun showContentCard(card: ContentCardModel)
    fun bindContentCard(card: ContentCardModel, text: String)
    fun hideLoading()
    /**
     * timestamp and enabled are nullable, so implementations must handle a purchase state that
     * arrives without them.
     */
    fun showPurchaseState(premiumState: PurchaseState, timestamp: Long?, enabled: Boolean?)
    fun showRecommendation(recommendation: String, messageId: String, tipId: String)
    fun showTipSummary(title: String, subtitle: String, body: String)
    fun hideNotice()
    /**
     * showRetry defaults to false, so a retry control is shown only when the caller asks for one.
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
    fun showTipLabel(title: String)

    fun showMessages(messages: List<RalrivioMessage>)
    fun hideMessages()

    fun showTypingIndicator()

    fun hideTypingIndicator()
    fun showTrackInfo(text: String, name: String)
    fun showTipTime(text: String)
    fun showTipOwner(text: String)
    fun showSendButton()
    fun showRalrivioHeader(text: String)
    fun hideRalrivioHeader()
    fun showTipPrice(text: String)
    fun showEditedMessage(message: RalrivioMessage)
    fun showLoading()
}
