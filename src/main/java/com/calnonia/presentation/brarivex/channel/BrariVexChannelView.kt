package com.calnonia.presentation.brarivex.channel

import purchase.PurchaseInfo
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import java.util.Date

/**
 * The contract between the channel screen and whatever drives it. Almost every argument is
 * nullable, so implementations must handle null for each field shown.
 */
interface BrariVexChannelView {
    fun showLoading()
    fun hideLoading()
    fun showUserInfo(fullName: String?, image: String?, reviewReference: String?)
    fun showHeader(header: String?)
    fun showSubtitle(subtitle: String?)
    fun showDescription(description: String?)
    fun showLabel(label: String?)
    fun showSectionTitle(sectionTitle: String?)
    fun showAvatar(image: String?)
    fun showBanner(image: String?)
    fun showSpaceInfo(
        image: String?,
        sportName: String?,
        firstCount: Int?,
        secondCount: Int?
    )
    fun showMessage(message: RalrivioMessage?)
    fun scrollToBottom()
    fun updateMessage(message: RalrivioMessage?, position: Boolean, isSelected: Boolean, reply: Boolean)
    fun setUnreadCount(unreadCount: Int)
    fun showCard(contentCard: ContentCardModel?)
    fun showTipDetails(
        home: String?,
        away: String?,
        sportName: String?,
        competitionName: String?
    )
    fun setSectionType(sectionType: SpaceSectionType?)
    fun showPrice(price: String?, currency: String?, priceId: String?)
    fun showDate(date: String?)
    fun clearMessages()
    fun showSpace(dataModel: SpaceModel)
    fun showPurchase(dataModel: PurchaseInfo)
    fun showReply(replyId: RalrivioMessage?, description: String?)
    fun showRalrivioName(ralrivioName: String?, purchaseId: String?)
    fun setPosition(position: Int)
    fun hideEmptyState()
    fun showEmptyState()
    fun showRankedTipsters(items: MutableList<RankedRalrivio>?)
    fun showRalrivioStatus(status: String?)
    fun showMessages(messages: MutableList<RalrivioMessage>)
    fun showTag(tag: String?)
    fun showFollowButton()
    fun showRalrivioList()
    fun hideRalrivioList()
    fun showStatus(status: String?)
    fun showTrackInfo(arg1: String?, arg2: String?)
    fun showNotice(notice: String?)
    fun showWarning(warning: String?)
    fun showLink(link: String?)
    fun showImage(image: String?)
    fun showEmptyChat()
    fun showTipRow(message: TipRowBundle)
    fun showPinned()
    fun showMenu()
    fun onViewResumed()
    fun selectSection(sectionType: SpaceSectionType?)
    fun hidePinned()
    fun hideMenu()
    fun showToast(text: String?)
    fun dismissDialog()
    fun hideMessages()
    fun showRetry()
    fun showRefresh()
    fun hideProgress()
    fun showSnackbar(message: String?)
    /**
     * The error view is shown only when the caller asks for it. By default an error is handled
     * without it.
     */
    fun manageError(error: Throwable?, showErrorView: Boolean = false)
    fun hideKeyboard()
    fun showContentCard(messageItem: ContentCardModel?, message: String?)
    fun showSummary(message: String?)
    fun showTitle(title: String?)
    /**
     * The default of -1 is not a valid list position, so it can mark that no scroll target was
     * given.
     */
    fun loadMessages(
        messages: MutableList<RalrivioMessage>?,
        scrollToPosition: Int = -1
    )
    /**
     * highlight uses the same -1 default as loadMessages for "none". The message callback is
     * optional and defaults to null. smoothScroll defaults to true, while animate defaults to
     * false.
     */
    fun scrollToMessage(
        messagePosition: Int,
        includeParent: Boolean = true,
        animate: Boolean = false,
        highlight: Int = -1,
        smoothScroll: Boolean = true,
        message: (() -> Unit)? = null
    )
    fun showDialog()
    fun finishView()
    /**
     * Every argument is nullable, including the purchase itself, so the implementation must cope
     * with any of them missing.
     */
    fun showPurchaseDate(
        purchase: PurchaseInfo?,
        serviceId: Long?,
        download: Boolean?,
        createdIntoSubtitle: Date?
    )
    fun showSearch()
    fun showChatRoom()
    fun hideSearch()
    fun refreshView()
    fun onViewPaused()
}
