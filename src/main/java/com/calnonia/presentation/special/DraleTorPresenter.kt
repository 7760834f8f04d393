package com.calnonia.presentation.special

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.analytics.chat.TrackChatShortCutClickViewUseCase
import app.audio2.DurationFormatter
import app.banner.contentcards.GetContentCardsForChannelUseCase
import app.bratalia.scrollToTipById
import app.common.resultkit.fold
import app.di3.GetLoggedUserInMemoryUseCase
import app.di3.LoadLoggedUserUseCase
import app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase
import app.domain.spaces.SpaceByAliasUseCase
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.domain.spaces.UnSubscribeRalrivioSpaceUseCase
import app.messages.DeleteLocalMessageByIdUseCase
import app.messages.DeleteLocalMessageUseCase
import app.messages.DeleteRemoteMessageForChannelUseCase
import app.messages.EditedMessageProcessor
import app.messages.GetSectionMessagesUseCase
import app.messages.GetStreamedMessagesForRalrivioFlowUseCase
import app.messages.LoadMessagesPageUseCase
import app.messages.ProcessNewMessageUseCase
import app.messages.StoreChannelMessageUseCase
import app.messages.SyncHugeRemoteMessagesForChannelUseCase
import app.messages.SyncRemoteMessagesForChannelUseCase
import app.messages.UpdateLastMessageReadUseCase
import app.messages.publish.EditMessageUseCase
import app.messages.publish.PublishAudioMessageUseCase
import app.messages.publish.PublishImageMessageUseCase
import app.messages.publish.PublishTextMessageUseCase
import app.messages.publish.PublishVideoMessageUseCase
import app.presentation.draletor.listenNewMessagesForDB
import app.presentation.draletor.listenTipRealTimeUpdates
import app.presentation.draletor.loadBanner
import app.presentation.draletor.loadInitialMessages
import app.presentation.draletor.loadMessagesAroundId
import app.presentation.draletor.loadSectionIfNeeded
import app.presentation.draletor.loadSpaceAndListen
import app.presentation.draletor.loadUserIfMissing
import app.presentation.draletor.refreshUnreadState
import app.presentation.draletor.resetMessageLoad
import app.presentation.draletor.scrollToMessage
import app.ralrivio.status.SaveRealTimeRalrivioStatusUseCase
import app.sso.GetAutologinUseCase
import app.talbevan.EnableTalbeVanUseCase
import app.tip.request.SaveTipWithRalrivioUseCase
import app.tip.request.UpdateTipSalesUseCase
import app.translation2.checkTranslationValid
import app.translation2.saveTranslationState
import app.translation2.verifyMessages
import app.spaces.usecase.GetStreamedSpaceByIdUseCase
import channel.banner.selectChannelBanner
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.tip.Tip
import com.calnonia.model.user.User
import domain.analytics.TrackAudioReproducedUseCase
import domain.analytics.TrackVideoReproducedUseCase
import domain.tips.GetTipByIdUseCase
import domain.tips.LikeTipUseCase
import domain.tips.PauseTipUseCase
import domain.tips.ResumeTipUseCase
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import poll.usecase.VotePollUseCase
import ralrivio.usecase.RalrivioSearchUseCase
import translate.CheckValidTranslateDestinationUseCase
import translate.DownloadTranslationModelUseCase
import translate.GetLanguageUseCase
import translate.IsSectionTranslatedUseCase
import translate.SetTranslationStatusForChannelUseCase
import translate.TranslateSpaceIdMessagesUseCase
import app.validation.isDeepLink
import app.tip.status.isFinished

/**
 * The special channel of a space (the broadcast channel of a challenge space). It holds the
 * state and the use cases that the loading, message, realtime, translation, tip and publishing
 * steps share; those steps live as extensions in app.presentation.draletor, app.translation2,
 * app.bratalia, app.poll.vote, app.chat.actions2 and channel.banner.
 */
class DraleTorPresenter(
    val localOrRemoteSpaceByIdUseCase: GetLocalOrRemoteSpaceByIdUseCase,
    val localOrRemoteSpaceByAliasUseCase: SpaceByAliasUseCase,
    val streamedSpaceByIdUseCase: GetStreamedSpaceByIdUseCase,
    val loggedUserInMemoryUseCase: GetLoggedUserInMemoryUseCase,
    val loggedUserUseCase: LoadLoggedUserUseCase,
    val contentCardsForChannelUseCase: GetContentCardsForChannelUseCase,
    val syncRemoteMessagesForChannelUseCase: SyncRemoteMessagesForChannelUseCase,
    val syncHugeRemoteMessagesForChannelUseCase: SyncHugeRemoteMessagesForChannelUseCase,
    val unreadAndReadRalrivioMessagesUseCase: GetSectionMessagesUseCase,
    val streamedMessagesForRalrivioFlowUseCase: GetStreamedMessagesForRalrivioFlowUseCase,
    val loadMessagesPageUseCase: LoadMessagesPageUseCase,
    val deleteAllMessagesForRalrivioUseCase: DeleteLocalMessageUseCase,
    val updateLastMessageReadUseCase: UpdateLastMessageReadUseCase,
    val processNewMessageOnChannelsUseCase: ProcessNewMessageUseCase,
    val processNewMessageForCurrentRalrivioUseCase: StoreChannelMessageUseCase,
    val processDeleteMessageUseCase: DeleteLocalMessageByIdUseCase,
    val processEditedMessageUseCase: EditedMessageProcessor,
    val updateRalrivioStatusFromRealTimeUseCase: SaveRealTimeRalrivioStatusUseCase,
    val listenTipsRealTimeUseCase: EnableTalbeVanUseCase,
    val updateTipSalesUseCase: UpdateTipSalesUseCase,
    val publishTextUseCase: PublishTextMessageUseCase,
    val publishAudioMessageUseCase: PublishAudioMessageUseCase,
    val publishImageMessageUseCase: PublishImageMessageUseCase,
    val publishVideoMessageUseCase: PublishVideoMessageUseCase,
    val editMessageUseCase: EditMessageUseCase,
    val deleteRemoteMessageForChannelUseCase: DeleteRemoteMessageForChannelUseCase,
    val tipByIdUseCase: GetTipByIdUseCase,
    val pauseTipUseCase: PauseTipUseCase,
    val resumeTipUseCase: ResumeTipUseCase,
    val saveTipUseCase: SaveTipWithRalrivioUseCase,
    val likeTipUseCase: LikeTipUseCase,
    val votePollUseCase: VotePollUseCase,
    val searchRalrivioByAliasUseCase: RalrivioSearchUseCase,
    val trackBIEventUseCase: TrackBIEventUseCase,
    val trackChatShortCutClickViewUseCase: TrackChatShortCutClickViewUseCase,
    val subscribeRalrivioSpaceUseCase: SubscribeRalrivioSpaceUseCase,
    val unSubscribeRalrivioSpaceUseCase: UnSubscribeRalrivioSpaceUseCase,
    val trackVideoReproducedUseCase: TrackVideoReproducedUseCase,
    val trackAudioReproducedUseCase: TrackAudioReproducedUseCase,
    private val getAutologinUseCase: GetAutologinUseCase,
    val destinationLanguageForTranslateUseCase: GetLanguageUseCase,
    val downloadTranslationModelUseCase: DownloadTranslationModelUseCase,
    val checkValidTranslateDestinationUseCase: CheckValidTranslateDestinationUseCase,
    val translationStatusForChannelUseCase: IsSectionTranslatedUseCase,
    val setTranslationStatusForChannelUseCase: SetTranslationStatusForChannelUseCase,
    val translateSpaceIdMessagesUseCase: TranslateSpaceIdMessagesUseCase,
    val customDateTimeFormatter: DurationFormatter,
    val mainDispatcher: CoroutineDispatcher,
    val dispatcher: CoroutineDispatcher,
) : BasePresenter<DraleTorView>() {

    companion object {
        /**
         * A mention: "@" then a letter or dash, then letters, digits, dashes, plus signs or
         * underscores.
         */
        val URL_PATTERN = Regex("\\@[-a-zA-Z][-a-zA-Z0-9+_]+")
    }

    // ==================== SPACE AND SECTION ====================

    var spaceId: String = ""
    var ralrivioName: String = ""
    var spaceModel: SpaceModel? = null
    var sectionId: String? = null

    /**
     * The special channel is the public channel section of its space.
     */
    val sectionType: SpaceSectionType = SpaceSectionType.PUBLIC_CHANNEL

    /**
     * The space is read with a forced refresh only when the screen was opened from a push.
     */
    var isChannelPublic: Boolean = false

    /**
     * The message to scroll to once the first page shows; consumed after one use.
     */
    var sourceAlias: String? = null

    // ==================== USER ====================

    var currentUser: User? = null

    /**
     * The logged user is a ralrivio and this space is theirs.
     */
    val isOwnSpace: Boolean
        get() = currentUser?.ralrivio == true && currentUser?.id == spaceId

    /**
     * The logged user is one of the owners of the loaded space.
     */
    val isCurrentUserOwner: Boolean
        get() = spaceModel?.iAmOwner() == true

    // ==================== MESSAGES ====================

    val ralrivioMessages: MutableList<RalrivioMessage> = ArrayList()
    var selectedMessage: RalrivioMessage? = null
    var isFirstLoad: Boolean = true
    var isBusy: Boolean = false
    var isClosed: Boolean = false
    var isRealTimeStarted: Boolean = false
    var isMarkAllInProgress: Boolean = false

    /**
     * True while the channel is shown translated.
     */
    var isSyncing: Boolean = false
    var isPinnedTipsVisible: Boolean = false

    // ==================== MENTIONS ====================

    var mentionQuery: String? = null
    var selectedMention: String? = null
    var mentionRegex: IntRange? = null
    val rankedTipsters: MutableList<RankedRalrivio> = ArrayList()

    // ==================== BANNERS ====================

    val contentCards: MutableList<ContentCardModel> = ArrayList()
    var contentCard: ContentCardModel? = null

    // The generator is created on first use and seeded with the current time.
    val random: Random by lazy { Random(System.currentTimeMillis()) }

    // ==================== JOBS ====================

    var realTimeJob: Job? = null
    var tipsJob: Job? = null
    var userEventsJob: Job? = null
    var spaceJob: Job? = null
    var messagesJob: Job? = null
    var typingJob: Job? = null

    /**
     * Keys the fragment-result requests of this screen, so two open channels don't read each
     * other's answers.
     */
    private val uniqueId: String = UUID.randomUUID().toString()

    fun getUniqueId(): String = uniqueId

    fun isSilenced(): Boolean = spaceModel?.isSilenced() == true

    /**
     * Space first (by id, else by alias), then the user; then the translation state and the
     * messages, the space stream, the tip sales and the banner.
     */
    fun init(
        spaceId: String,
        ralrivioName: String,
        fromPush: Boolean,
        follow: Boolean,
        deeplinkUrl: String,
        followShared: Boolean,
        toNotifications: Boolean,
        formerSectionId: String,
        formerRalrivioId: String,
        formerRalrivioName: String,
        messageId: String?,
    ) {
        this.spaceId = spaceId
        this.ralrivioName = ralrivioName
        this.isChannelPublic = fromPush
        this.sourceAlias = messageId
        view?.showLoading()
        loadSectionIfNeeded {
            loadUserIfMissing {
                view?.hideLoading()
                spaceModel?.let { view?.showSpace(it) }
                checkTranslationValid { loadInitialMessages() }
                loadSpaceAndListen()
                listenTipRealTimeUpdates()
                loadBanner { selectChannelBanner() }
            }
        }
    }

    /**
     * The screen is started: the realtime message events are collected until
     * stopListeningActiveSpace.
     */
    fun onScreenStart() {
        listenNewMessagesForDB()
    }

    fun stopListeningActiveSpace() {
        listOf(tipsJob, userEventsJob, spaceJob, messagesJob).forEach { it?.cancel() }
        tipsJob = null
        userEventsJob = null
        spaceJob = null
        messagesJob = null
    }

    fun markMessagesAsRead() {
        if (!isMarkAllInProgress) {
            isMarkAllInProgress = true
            refreshUnreadState()
        }
    }

    fun refresh() {
        resetMessageLoad()
    }

    fun onScrollDownClicked() {
        view?.scrollToBottom()
        markMessagesAsRead()
    }

    fun activateTranslation() {
        verifyMessages()
    }

    /**
     * Back to the original texts: the pinned copies are dropped and the state is stored.
     */
    fun showOriginalText() {
        isSyncing = false
        isPinnedTipsVisible = false
        saveTranslationState(false)
        view?.appendMessages(ralrivioMessages.toList().map { it.copy(translationEnabled = isPinnedTipsVisible) })
    }

    fun openContentCardUrl(url: String) {
        contentCard?.let { view?.openContentCard(it, url) }
    }

    fun onTipSelected(tipId: String) {
        scrollToTipById(tipId)
    }

    /**
     * A quoted message that lives in this list is scrolled to; otherwise the pages around it
     * are loaded first.
     */
    fun openReferencedMessage(messageId: String, referencedId: String) {
        scrollToMessage(messageId, referencedId) { }
    }

    /**
     * The link is opened through autologin; when that fails the plain link opens.
     */
    fun openAutologinLink(link: String) {
        getAutologinUseCase.execute(viewModelScope, link) { result ->
            result.fold(onError = { view?.navigateTo(link) }, onValue = { view?.navigateTo(it) })
        }
    }

    // ==================== SCREEN ACTIONS ====================

    /**
     * The screen is shown again: the pushes of this space still in the tray are dropped.
     */
    fun onViewCreated() {
        view?.cancelSpaceNotifications(spaceId)
    }

    /**
     * The bell of the menu. With the system notifications off the app settings open; otherwise the
     * menu is built again from the channel's current status.
     */
    fun onNotificationToggled(isNotificationEnabled: Boolean) {
        if (!isNotificationEnabled) {
            view?.hideKeyboard6()
        } else {
            view?.updateNotificationStatus(spaceModel?.channelNotificationStatus)
        }
    }

    /**
     * The owner's edit entry of the menu: the header is edited on the space screen.
     */
    fun updateSpaceHeader() = openSpaceInfo()

    fun openSpaceInfo() {
        view?.navigateToSpace(spaceId)
    }

    fun onSpaceClicked() = openSpaceInfo()

    /**
     * Asked after the unfollow confirmation: on success the follow button comes back.
     */
    fun unfollow(ralrivioId: String) {
        view?.showLoading()
        val params = UnSubscribeRalrivioSpaceUseCase.UnSubscribeRalrivioSpaceParams(
            ralrivioId = ralrivioId,
            ralrivioName = spaceModel?.name,
            from = "space"
        )
        unSubscribeRalrivioSpaceUseCase.execute(viewModelScope, params) { result ->
            result.fold(
                onError = { view?.manageError(it) },
                onValue = {
                    spaceModel = spaceModel?.copy(followed = false)
                    view?.showFollowContainer()
                },
                onFinish = { view?.hideLoading() }
            )
        }
    }

    fun onRalrivioDialogConfirmed() {
        view?.showConfirmationSnackbar()
    }

    fun onRalrivioDialogCancelled() {
        view?.dismissSnackbar()
    }

    /**
     * A link opened from the channel is reported once the event is sent; onFinished runs after it.
     */
    fun trackLinkClick(link: String, onFinished: () -> Unit) {
        trackBIEvent(
            trackBIEventUseCase,
            "LINK_CLICKED",
            mapOf(
                "ralrivio_id" to spaceId,
                "ralrivio_name" to (spaceModel?.name ?: ""),
                "section_id" to (sectionId ?: ""),
                "url" to link
            ),
            onFinished = onFinished
        )
    }

    /**
     * A link in a message: app links go through the router, other links open in the browser.
     */
    fun shareMessageLink(message: RalrivioMessage, link: String) {
        if (link.isDeepLink()) {
            view?.openExternalLink(link)
        } else {
            trackLinkClick(link) { }
            view?.openBrowserLink(link)
        }
    }

    /**
     * The list is at its bottom while the messages are being marked read.
     */
    fun hasReachedBottom(): Boolean = isMarkAllInProgress

    fun onReachedBottom() = markMessagesAsRead()

    /**
     * The page before the first loaded message, unless one is already loading.
     */
    fun loadPreviousMessages() {
        if (!isBusy) {
            loadMessagesAroundId()
        }
    }

    /**
     * The typed mention is replaced by the chosen ralrivio's alias and the suggestions close.
     */
    fun onMentionSelected(ralrivio: RankedRalrivio) {
        val text = mentionQuery
        val range = mentionRegex
        if (text != null && range != null) {
            rankedTipsters.add(ralrivio)
            view?.updatePublisherText(text.replaceRange(range, "@" + ralrivio.alias) + " ")
        }
        mentionRegex = null
        selectedMention = null
        view?.hideMentions()
    }

    /**
     * A long press on a message: the owner gets the edit and delete options, everyone else the
     * report options.
     */
    fun onReplyToMessage(message: RalrivioMessage) {
        if (isOwnSpace || isCurrentUserOwner) {
            val tip = message.tip
            val canEdit = tip != null && !tip.isFinished() && !tip.isPremium() && !tip.isLive()
            view?.showDeleteOptions(message, tip?.salesAreStopped == true, canEdit, true)
        } else {
            view?.showReportOptions(message, spaceId)
        }
    }

    fun onReferenceMessage(messageId: String, referencedId: String) = openReferencedMessage(messageId, referencedId)

    /**
     * The discount of a tip: a paid tip opens its web page, a premium one the space's premium page.
     */
    fun onPremiumTipClicked(tip: Tip, plan: PremiumRalrivioPlan) {
        if (tip.isPaid()) {
            openAutologinLink("https://webapp.example/tips/" + tip.id)
        } else if (tip.isPremium()) {
            openAutologinLink(spaceModel?.shareLinks?.ralrivioSharePremiumUrl ?: "")
        }
    }

    fun onTipMenuClicked(tip: Tip) {
        view?.openTipStats(tip.id)
    }

    override fun releaseResources() {
        realTimeJob?.cancel()
        typingJob?.cancel()
        stopListeningActiveSpace()
    }
}

/**
 * The name the special channel screen gives its view model.
 */
typealias ChatScreen = DraleTorPresenter
