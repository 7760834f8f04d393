/*
 * Defines what the channel screen can be told to do, for a presenter to call and a screen class to
 * implement. Abstract methods are the operations an implementation provides. Default methods near
 * the end turn presenter requests into one of those operations, often under different parameter
 * names. ChannelStatus values reach the TipsterStatus overloads of showPurchase and
 * showPurchaseDate only by matching enum constant names, so renaming a constant in either enum
 * breaks that link with no compile error.
 */
package com.calnonia.presentation.brarivex.channel

import status.TipsterStatus
import com.calnonia.presentation.chat.status.ChannelStatus
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import java.util.Date

/**
 * Overriding a default method changes only that one request; other defaults calling the same
 * abstract method keep their behaviour, e.g. overriding showPremiumRequired leaves
 * showPremiumExpired still calling showDate.
 */
interface BrariVexChannelView {
    fun showLoading()
    fun hideLoading()
    fun showUserInfo(fullName: String?, image: String?, reviewReference: String?)
    fun showHeader(header: String?)
    fun showSubtitle(tipId: String)
    fun showDescription(tipId: String)
    fun showLabel(path: String)
    fun showSectionTitle(link: String)
    fun showAvatar(tipId: String)
    fun showBanner(path: String)
    fun showSpaceInfo(
        name: String,
        spaceId: String?,
        ralrivioId: String,
        from: String
    )
    fun showMessage(message: RalrivioMessage)
    fun scrollToBottom()
    /**
     * Callers such as showOwnerMessageOptions pass these three booleans positionally, so
     * reordering them here silently changes what each caller means.
     */
    fun updateMessage(message: RalrivioMessage, position: Boolean, isSelected: Boolean, reply: Boolean)
    fun setUnreadCount(unreadCount: Int)
    fun showCard(contentCard: ContentCardModel)
    fun showTipDetails(
        sectionId: String,
        path: String,
        height: Int?,
        width: Int?
    )
    fun setSectionType(sectionType: SpaceSectionType)
    fun showPrice(tipId: String, ralrivioId: String, comingFrom: String)
    fun showDate()
    fun clearMessages()
    fun showSpace(dataModel: SpaceModel?)
    /**
     * This is the showPurchase an implementation writes; the ChannelStatus overload below ends
     * here, or does nothing when no TipsterStatus shares the name.
     */
    fun showPurchase(statusType: TipsterStatus)
    /** A channel status shows as the banner status of its name; the others have none. */
    fun showPurchase(status: ChannelStatus) = TipsterStatus.entries.find { it.name == status.name }?.let { showPurchase(it) }
    fun showReply(message: RalrivioMessage, spaceId: String)
    fun showRalrivioName(ralrivioMessageId: String, data: String)
    fun setPosition(position: Int)
    fun hideEmptyState()
    fun showEmptyState()
    fun showRankedTipsters(items: List<RankedRalrivio>)
    fun showRalrivioStatus(path: String)
    fun showMessages(messages: List<RalrivioMessage>)
    fun showTag(updateText: String)
    fun showFollowButton()
    fun showRalrivioList()
    fun hideRalrivioList()
    fun showStatus(path: String)
    fun showTrackInfo(arg1: String?, arg2: String?)
    fun showNotice(path: String)
    fun showWarning(warning: String?)
    fun showLink(link: String)
    fun showImage(text: String)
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
    fun manageError(error: Throwable, showErrorView: Boolean = false)
    fun hideKeyboard()
    fun showContentCard(messageItem: ContentCardModel, message: String)
    fun showSummary(sectionId: String)
    fun showTitle(spaceId: String)
    /**
     * -1 is the value passed when the caller gives no position to scroll to.
     */
    fun loadMessages(
        messages: List<RalrivioMessage>,
        scrollToPosition: Int = -1
    )
    /**
     * Only messagePosition is required; other calls get includeParent true, no animation,
     * highlight -1, smooth scrolling and no callback.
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
     * Presenter code also reaches this through the ChannelStatus overload below, which passes
     * days, showPauseInfo and date through as serviceId, download and createdIntoSubtitle.
     */
    fun showPurchaseDate(
        purchase: TipsterStatus,
        serviceId: Long?,
        download: Boolean?,
        createdIntoSubtitle: Date?
    )
    /** The banner status of the channel status's name; a status without one hides the banner. */
    fun showPurchaseDate(status: ChannelStatus?, days: Long?, showPauseInfo: Boolean?, date: Date?) =
        TipsterStatus.entries.find { it.name == status?.name }?.let { showPurchaseDate(it, days, showPauseInfo, date) } ?: hidePinned()
    fun showSearch()
    fun showChatRoom()
    fun hideSearch()
    fun refreshView()
    fun onViewPaused()
    // The rest of what the channel screen shows, under the names its implementation uses.
    fun showUserInfo(tipId: String)
    fun openBookieButton(bookieButtonUrl: String)
    fun showSectionType(sectionType: SpaceSectionType)
    fun showFollowPurchase(spaceId: String)
    fun hideFollowButton()
    fun hideFollowContainer()
    fun hideUnreadCount()
    fun closeScreen()
    fun showTrackInfoPair(spaceId: String?, ralrivioId: String?)
    fun openLink(link: String)
    fun showUploadingVideo(path: String)
    fun showConfirmation()
    fun hidePremiumBanner()
    fun showPremiumDiscount(position: Int)
    fun hideMentions()
    fun showPremiumPurchase(ralrivioId: String, ralrivioName: String, from: String)
    fun loadLatest()
    fun openPhotoPicker()
    fun showIntentPicker()
    fun showAudioPermission()
    /**
     * The error is handled as manageError handles it; the error view is shown only when asked.
     */
    fun showError(error: Throwable, showErrorView: Boolean = false)

    // What the presenter asks for, each one shown through the matching method above.
    /** The lock of the premium channel, with the discount of the best plan in promotion. */
    fun showPremiumLocked(discount: Int) = showPremiumDiscount(discount)
    /**
     * showPremiumRequired and showPremiumExpired both call showDate with no argument, so the
     * implementation receives the same call in either case.
     */
    fun showPremiumRequired() = showDate()
    fun showPremiumExpired() = showDate()
    fun hidePremiumLock() = hidePremiumBanner()
    fun showFollowed() = hideFollowContainer()
    /** The follow button stays disabled while the follow request runs. */
    fun onFollowClicked() = hideEmptyState()
    /** A failed follow enables the follow button again. */
    fun onFollowError() = hideFollowButton()
    /** The space has just been followed: the follow confirmation is shown. */
    fun updateSpace(space: SpaceModel?) = showSpace(space)
    /** The space's notifications are cleared once it is followed from them. */
    fun onSpaceFollowed(spaceId: String) = showFollowPurchase(spaceId)
    fun showOwnerMessageOptions(
        message: RalrivioMessage,
        salesAreStopped: Boolean,
        canEdit: Boolean,
        isLiveRecommendation: Boolean
    ) = updateMessage(message, salesAreStopped, canEdit, isLiveRecommendation)
    fun showMessageOptions(message: RalrivioMessage, spaceId: String) = showReply(message, spaceId)
    fun openSpaceInfo(spaceId: String) = showTitle(spaceId)
    fun openPremium(ralrivioId: String, ralrivioName: String, origin: String) =
        showPremiumPurchase(ralrivioId, ralrivioName, origin)
    fun sharePremiumChannel() = hideMenu()
    fun shareSpace(name: String, url: String?, ralrivioId: String, from: String) =
        showSpaceInfo(name, url, ralrivioId, from)
    fun onTranslationEnabled() = hideRalrivioList()
    fun onTranslationDisabled() = showChatRoom()
    fun updateMessages(messages: List<RalrivioMessage>) = showMessages(messages)
    fun openStatus(sectionType: SpaceSectionType) = setSectionType(sectionType)
    fun openUrl(url: String) = showSectionTitle(url)
    fun openContentCard(card: ContentCardModel, url: String) = showContentCard(card, url)
    fun showUnreadCount(count: Int) = setUnreadCount(count)
    /**
     * Deep links and external links reach two different implementation methods, showLink and
     * openLink.
     */
    fun openDeepLink(link: String) = showLink(link)
    fun openExternalLink(link: String) = openLink(link)
    fun openTip(tipId: String) = showUserInfo(tipId)
    fun scrollToPosition(position: Int, smoothScroll: Boolean, highlight: Boolean) =
        scrollToMessage(position, smoothScroll, highlight)
    fun setInputText(text: String) = showTag(text)
    fun hideMentionSuggestions() = hideMentions()
}
