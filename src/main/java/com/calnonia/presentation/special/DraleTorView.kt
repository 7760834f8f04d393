/*
 * Lists every call the DraleTor screen must answer: showing a space, its messages and unread
 * count, loading and empty states, scrolling, dialogs, errors, uploads, following, translation
 * state and navigation to other screens. None of the methods has a body, so any implementing class
 * must provide all of them. Several declare default arguments; Kotlin lets callers omit those, and
 * overriding methods inherit them without restating them.
 */
package com.calnonia.presentation.special

import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.ChannelNotificationStatus
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio

interface DraleTorView {

    fun showSpace(space: SpaceModel)
    fun showTitle(title: String)
    fun showSectionTitle(title: String)
    fun showUnreadCount(count: Int)
    /**
     * Callers that omit unreadCount pass -1, a value no real count can take.
     */
    fun loadMessages(messages: List<RalrivioMessage>, unreadCount: Int = -1)
    /**
     * The three flags are independent, so a single update can ask for a resend, a scroll and an
     * edited mark in any combination.
     */
    fun updateMessage(message: RalrivioMessage, resend: Boolean, scroll: Boolean, edited: Boolean)
    fun updateSpace(space: SpaceModel)
    fun appendMessages(messages: List<RalrivioMessage>)
    /**
     * The years are nullable, so a range can be passed with the dates alone.
     */
    fun showDateRange(startDate: String, endDate: String, startYear: Int?, endYear: Int?)
    fun showLoading()
    fun hideLoading()
    fun showPinnedTip(text: String)
    fun showPrompt(text: String, buttonText: String)
    fun showEmptyChat()
    fun showEmptyState()
    fun hideEmptyState()
    fun showRankedTipsters(ralrivio: List<RankedRalrivio>)
    fun hideRankedTipsters()
    /**
     * Distinct from hideKeyboard6, so an implementer must supply both.
     */
    fun hideKeyboard()
    fun showLoadingFooter()
    fun scrollToBottom()
    fun showTipRow(row: TipRowBundle)
    fun openInvite(url: String)
    fun showInfoMessage(message: String)
    fun openDeepLink(deeplinkUrl: String)
    fun openSharedUrl(sharedUrl: String)
    fun showConfirmation(message: String, description: String, action: String)
    fun updateNotificationStatus(status: ChannelNotificationStatus?)
    fun openProfile(userId: String)
    fun finishScreen()
    fun openRalrivio(userId: String)
    fun goBack()
    fun copyToClipboard(content: String)
    fun onRetryClicked()
    fun showDialogMessage(title: String, message: String)
    fun showMessageDetail(message: RalrivioMessage)
    fun replyToMessage(message: RalrivioMessage, originalMessage: String)
    /**
     * Overloaded by the parameterless showErrorMessage; calls are told apart only by the argument
     * count.
     */
    fun showErrorMessage(message: String)
    fun openChat(chatId: String)
    fun openLink(link: String)
    fun refreshSpace()
    /**
     * Callers that pass only location get anim true, hover false, counter -1, backwards true and
     * no callback, and every implementation keeps these defaults.
     */
    fun scrollToMessage(
        location: Int,
        anim: Boolean = true,
        hover: Boolean = false,
        counter: Int = -1,
        backwards: Boolean = true,
        callback: (() -> Unit)? = null
    )
    fun hidePrompt()
    fun showNewMessages()
    fun openSpace(spaceId: String)
    fun setInputText(input: String)
    fun showFollowDialog()
    fun requestPermission()
    fun showTips()
    /**
     * Errors are reported visibly unless silent is passed as true.
     */
    fun manageError(error: Throwable, silent: Boolean = false)
    fun showRalrivioName(name: String)
    fun showSpaceName(spaceName: String)
    fun showNoConnection()
    fun showSignIn()
    fun hideInput()
    fun showLeaveWarning()
    fun showDeleteWarning(message: String)
    fun dismissDialog()
    fun setupContent()
    fun showTrackInfo(title: String?, message: String?)
    fun showMessage(message: String)
    fun onRefreshStarted()
    fun showNotFound(message: String)
    fun setTitleText(content: String)
    fun closeScreen()
    fun dismissContentCard(content: ContentCardModel)
    fun showShareSheet(
        title: String,
        text: String,
        url: String
    )
    /**
     * shouldBlock is nullable while confirmed is not, so a report can be submitted without any
     * block choice.
     */
    fun submitReport(reportId: String, category: String, message: String, shouldBlock: Boolean?, confirmed: Boolean)
    fun enableInput()
    fun onLoadMore()
    fun openContentCard(content: ContentCardModel, button: String)
    fun showBanner(bannerId: String)
    fun navigateTo(url: String)

    // The screen's own calls: the special channel fragment implements these too.

    fun addUploadingAudio(path: String)
    /**
     * Paired with showImageUploadError, which takes the same path string.
     */
    fun addUploadingImage(path: String)
    fun cancelSpaceNotifications(spaceId: String)
    /**
     * imageUrl and verified may be null, but isPremium must always be given.
     */
    fun confirmUnfollow(spaceId: String, name: String, imageUrl: String?, verified: Boolean?, isPremium: Boolean)
    fun disableFollow()
    fun dismissSnackbar()
    fun enableFollow()
    fun hideFollowContainer()
    fun hideKeyboard6()
    fun hideMentions()
    fun hideShimmer()
    fun hideUnreadCount()
    fun initNormalToolbar(spaceModel: SpaceModel)
    /**
     * Both arguments are nullable, unlike navigateToSpace and openSpaceById, which require an id.
     */
    fun navigateToBrariVex(spaceId: String?, source: String?)
    fun navigateToLorbeTia(tipId: String, ralrivioId: String, comingFrom: String)
    fun navigateToPremiumPurchase(ralrivioId: String, ralrivioName: String, from: String)
    /**
     * Height and width are nullable, so the path and section can be passed without dimensions.
     */
    fun navigateToRecommendedLive(sectionId: String, path: String, height: Int?, width: Int?)
    fun navigateToSpace(spaceId: String)
    /**
     * Here isFatal has no default, so every caller must choose it, unlike showError.
     */
    fun onError(error: Throwable, isFatal: Boolean)
    fun onPlaybackFinished()
    fun openBanner(banner: ContentCardModel, url: String)
    fun openBookie(bookieButtonUrl: String)
    fun openBrowserLink(link: String)
    fun openExternalLink(link: String)
    fun openRalrivioProfile(ralrivioId: String, from: String)
    fun openSection(sectionId: String)
    fun openSpaceById(id: String)
    fun openTip(tipId: String)
    fun openTipDetails(tipId: String)
    fun openTipRow(tipRowBundle: TipRowBundle)
    fun openTipStats(tipId: String)
    fun pickImage()
    fun pickPhoto()
    fun requestRecordPermission()

    /**
     * By default the row is not highlighted and the list stops on the row itself.
     */
    fun scrollToMessagePosition(
        position: Int,
        immediate: Boolean,
        highlight: Boolean = false,
        currentPosition: Int = 0,
        skipPrevious: Boolean = false,
        onScrolled: (() -> Unit)? = null
    )
    /**
     * Two separate setup calls, one for the normal list order and one for the reversed order.
     */
    fun setupListLayout()
    fun setupReversedListLayout()
    fun showActionError()
    fun showAudioUploadError(path: String)
    fun showChannelBanner(channelBanner: ContentCardModel)
    fun showConfirmationSnackbar()
    /**
     * The three permission flags come with the message, so the implementer has no need to work
     * them out.
     */
    fun showDeleteOptions(ralrivioMessage: RalrivioMessage, canDelete: Boolean, canEdit: Boolean, isOwner: Boolean)

    /**
     * Errors are shown as not fatal unless told otherwise.
     */
    fun showError(error: Throwable, isFatal: Boolean = false)
    /**
     * The parameterless overload of showErrorMessage; it carries no text of its own.
     */
    fun showErrorMessage()
    fun showFollowConfirmation(model: SpaceModel?)
    fun showFollowContainer()
    fun showImageUploadError(path: String)
    fun showMentions(tipsters: List<RankedRalrivio>)
    fun showPublisher()
    fun showRalrivioDialog(ralrivioName: String)
    fun showReportOptions(message: RalrivioMessage, spaceId: String)
    fun showRequestError()
    fun showTextError(text: String)
    /**
     * Translation state comes through four separate calls rather than a single parameter, so each
     * state needs its own implementation.
     */
    fun showTranslationAvailable()
    fun showTranslationOff()
    fun showTranslationOn()
    fun showTranslationUnavailable()
    fun showUnfollowConfirmation(tipId: String)
    fun showVideoUploadError(path: String)
    fun updatePause()
    fun updatePublisherText(updateText: String)
    /**
     * The referenced message is named by its id only, with its new content passed as a string.
     */
    fun updateReferencedMessage(ralrivioMessageId: String, data: String)
}
